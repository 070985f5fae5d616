/*
 * Binds the fragment_reassign_para_sample layout, whose root is a LinearLayout, to fields for a
 * button, a nested LinearLayout, a RecyclerView, a Spinner and the included toolbar's binding.
 * Either inflate overload produces the view tree and passes it to bind. Bind checks the five
 * children in declaration order and only then calls the private constructor, so every field of a
 * returned binding is non-null.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentReassignParaSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bReassign;

  /**
   * This is distinct from rootView: it is a LinearLayout found beneath the root by its own id.
   */
  @NonNull
  public final LinearLayout editDocLayout;

  @NonNull
  public final RecyclerView rvSamples;

  @NonNull
  public final Spinner sBranch;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor is private, so bind is the only way to get an instance and its null checks
   * always run first.
   */
  private FragmentReassignParaSampleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bReassign, @NonNull LinearLayout editDocLayout,
      @NonNull RecyclerView rvSamples, @NonNull Spinner sBranch,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bReassign = bReassign;
    this.editDocLayout = editDocLayout;
    this.rvSamples = rvSamples;
    this.sBranch = sBranch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReassignParaSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReassignParaSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reassign_para_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReassignParaSampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still naming that view; for example, a layout
    // lacking sBranch gets past bReassign, editDocLayout and rvSamples, then reports the sBranch
    // id, and the toolbar is never looked up.
    missingId: {
      id = R.id.bReassign;
      AppCompatButton bReassign = ViewBindings.findChildViewById(rootView, id);
      if (bReassign == null) {
        break missingId;
      }

      id = R.id.edit_doc_layout;
      LinearLayout editDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDocLayout == null) {
        break missingId;
      }

      id = R.id.rvSamples;
      RecyclerView rvSamples = ViewBindings.findChildViewById(rootView, id);
      if (rvSamples == null) {
        break missingId;
      }

      id = R.id.sBranch;
      Spinner sBranch = ViewBindings.findChildViewById(rootView, id);
      if (sBranch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting to LinearLayout requires the passed root to be one; binding a view of another type
      // throws ClassCastException here even if all children exist.
      return new FragmentReassignParaSampleBinding((LinearLayout) rootView, bReassign,
          editDocLayout, rvSamples, sBranch, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
