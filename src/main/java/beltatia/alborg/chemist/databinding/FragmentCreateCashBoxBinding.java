/*
 * Gives R.layout.fragment_create_cash_box typed access to its ConstraintLayout root, a button, a
 * Spinner and an EditText. inflate builds the tree and passes its root to bind, which finds the
 * three children by id in a fixed order. bind either returns the filled binding or throws naming
 * the first child that is absent.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentCreateCashBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createTransferCashBoxBtn;

  @NonNull
  public final Spinner sBranch;

  @NonNull
  public final EditText targetEmpCode;

  private FragmentCreateCashBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createTransferCashBoxBtn, @NonNull Spinner sBranch,
      @NonNull EditText targetEmpCode) {
    this.rootView = rootView;
    this.createTransferCashBoxBtn = createTransferCashBoxBtn;
    this.sBranch = sBranch;
    this.targetEmpCode = targetEmpCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCashBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCashBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens at addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_cash_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCashBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides which id is reported: with sBranch and targetEmpCode both absent, id is
      // still R.id.sBranch when the block is left.
      id = R.id.createTransferCashBoxBtn;
      AppCompatButton createTransferCashBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (createTransferCashBoxBtn == null) {
        break missingId;
      }

      id = R.id.sBranch;
      Spinner sBranch = ViewBindings.findChildViewById(rootView, id);
      if (sBranch == null) {
        break missingId;
      }

      id = R.id.targetEmpCode;
      EditText targetEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (targetEmpCode == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException only
      // after all three children were found.
      return new FragmentCreateCashBoxBinding((ConstraintLayout) rootView,
          createTransferCashBoxBtn, sBranch, targetEmpCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
