/*
 * Binds the fragment_visit_preparation layout: one button plus two included layouts, each wrapped
 * in its own binding class. Both inflate methods route through bind, which checks the three ids in
 * order and throws an exception naming the first one missing. The constructor only stores the
 * results.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentVisitPreparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueBtn;

  /**
   * Nested binding for the included content layout, not a raw view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ContentActivityVisitPreparationsBinding includeLayout;

  /**
   * Toolbar binding stored under the name top, matching its id R.id.top.
   */
  @NonNull
  public final ToolbarBinding top;

  private FragmentVisitPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueBtn,
      @NonNull ContentActivityVisitPreparationsBinding includeLayout, @NonNull ToolbarBinding top) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.includeLayout = includeLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. Attaching happens by hand
    // afterwards, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitPreparationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      // Included layouts are found as plain views and only checked for presence. Their own
      // children are resolved by ContentActivityVisitPreparationsBinding.bind, and any exception
      // it throws is not caught here.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      ContentActivityVisitPreparationsBinding binding_includeLayout = ContentActivityVisitPreparationsBinding.bind(includeLayout);

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      ToolbarBinding binding_top = ToolbarBinding.bind(top);

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentVisitPreparationBinding((ConstraintLayout) rootView, continueBtn,
          binding_includeLayout, binding_top);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
