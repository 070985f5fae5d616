/*
 * Gives typed access to the fragment_trariff layout, which has one RecyclerView and an included
 * toolbar under a CoordinatorLayout root. inflate creates the tree and hands it to bind. bind
 * checks both children, wraps the toolbar in a ToolbarBinding and builds the holder through the
 * private constructor.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentTrariffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvTariff;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentTrariffBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvTariff, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvTariff = rvTariff;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrariffBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.rvTariff;
      RecyclerView rvTariff = ViewBindings.findChildViewById(rootView, id);
      if (rvTariff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding, so its children are reached through
      // this.toolbar instead of through fields here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentTrariffBinding((CoordinatorLayout) rootView, rvTariff, binding_toolbar);
    }
    // With rvTariff missing, id still equals R.id.rvTariff, so the message names it;
    // getResourceName turns the int into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
