/*
 * Binds the login-verification dialog layout, rooted in a ConstraintLayout, to a button and two
 * EditText fields for email and password. The inflate overloads create the view tree from the
 * layout resource and pass it to bind. bind resolves the three children by id and only then builds
 * the binding.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogVerifyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createCashBoxBtn;

  @NonNull
  public final EditText emailDialog;

  @NonNull
  public final EditText passwordDialog;

  private DialogVerifyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createCashBoxBtn, @NonNull EditText emailDialog,
      @NonNull EditText passwordDialog) {
    this.rootView = rootView;
    this.createCashBoxBtn = createCashBoxBtn;
    this.emailDialog = emailDialog;
    this.passwordDialog = passwordDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout root itself. When
    // attachToParent is set, the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_verify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // The lookups run in the order createCashBoxBtn, emailDialog, passwordDialog. For a tree that
    // lacks both EditTexts, id ends as R.id.emailDialog, and only that name reaches the exception
    // message.
    missingId: {
      id = R.id.createCashBoxBtn;
      Button createCashBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (createCashBoxBtn == null) {
        break missingId;
      }

      id = R.id.emailDialog;
      EditText emailDialog = ViewBindings.findChildViewById(rootView, id);
      if (emailDialog == null) {
        break missingId;
      }

      id = R.id.passwordDialog;
      EditText passwordDialog = ViewBindings.findChildViewById(rootView, id);
      if (passwordDialog == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new DialogVerifyLoginBinding((ConstraintLayout) rootView, createCashBoxBtn,
          emailDialog, passwordDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
