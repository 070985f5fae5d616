/*
 * Binds the fragment_samples layout to a finish button, two text views, a RecyclerView and the
 * included toolbar's binding, all under a ConstraintLayout root. Bind is the single point that
 * produces an instance, and both inflate overloads end there. It checks the four direct views and
 * then the toolbar before calling the private constructor. It throws a NullPointerException naming
 * the first missing id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentSamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton finishBtn;

  @NonNull
  public final TextView patName;

  @NonNull
  public final TextView patNameLbl;

  @NonNull
  public final RecyclerView rvTests2;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton finishBtn, @NonNull TextView patName, @NonNull TextView patNameLbl,
      @NonNull RecyclerView rvTests2, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.patName = patName;
    this.patNameLbl = patNameLbl;
    this.rvTests2 = rvTests2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView dereferences it; passing
   * false to the inflater lets parent supply layout params without the view being attached twice.
   */
  @NonNull
  public static FragmentSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamplesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With patNameLbl missing, finishBtn and patName are found, the break leaves id at
    // R.id.patNameLbl, and rvTests2 and the toolbar are never checked.
    missingId: {
      id = R.id.finishBtn;
      AppCompatButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.patName;
      TextView patName = ViewBindings.findChildViewById(rootView, id);
      if (patName == null) {
        break missingId;
      }

      id = R.id.patNameLbl;
      TextView patNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (patNameLbl == null) {
        break missingId;
      }

      id = R.id.rvTests2;
      RecyclerView rvTests2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTests2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the last step that can fail: ToolbarBinding.bind checks the toolbar's own children
      // and throws by itself before this binding exists.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentSamplesBinding((ConstraintLayout) rootView, finishBtn, patName, patNameLbl,
          rvTests2, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
