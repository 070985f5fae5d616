/*
 * Binds the views of the fragment_add_test layout: a confirm button, a test name or ID field, a
 * test list and the included steppers and toolbar sections. An instance comes from an inflate
 * overload or from bind on an existing root. bind either returns an instance with every field set
 * or throws naming the first absent view.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentAddTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton bConfirm;

  @NonNull
  public final EditText etTestNameorID;

  @NonNull
  public final RecyclerView rvGetTestlist;

  @NonNull
  public final SteppersBinding steppers;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that only bind, after checking each view for null, can fill these non-null fields.
   */
  private FragmentAddTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton bConfirm, @NonNull EditText etTestNameorID,
      @NonNull RecyclerView rvGetTestlist, @NonNull SteppersBinding steppers,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.etTestNameorID = etTestNameorID;
    this.rvGetTestlist = rvGetTestlist;
    this.steppers = steppers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false.
   */
  @NonNull
  public static FragmentAddTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false keeps the return value as the layout's root; attachment, if asked for, is
   * done with addView. A null parent together with a true flag makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentAddTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and falls through to the throw, with id set to the view just
    // searched for.
    missingId: {
      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.etTestNameorID;
      EditText etTestNameorID = ViewBindings.findChildViewById(rootView, id);
      if (etTestNameorID == null) {
        break missingId;
      }

      id = R.id.rvGetTestlist;
      RecyclerView rvGetTestlist = ViewBindings.findChildViewById(rootView, id);
      if (rvGetTestlist == null) {
        break missingId;
      }

      id = R.id.steppers;
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // steppers wraps an included layout, so it becomes a nested binding rather than a View
      // field.
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentAddTestBinding((CoordinatorLayout) rootView, bConfirm, etTestNameorID,
          rvGetTestlist, binding_steppers, binding_toolbar);
    }
    // For example, a missing rvGetTestlist gives a message ending in a name of the form
    // package:id/rvGetTestlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
