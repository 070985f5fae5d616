/*
 * Binds the fragment_payment layout, whose CoordinatorLayout root holds two included layouts
 * exposed as nested bindings rather than as raw views. inflate creates the view tree and hands it
 * to bind. Bind finds the layout child and then the toolbar child, and builds each inner binding
 * before it constructs this one. A missing child ends in a NullPointerException that names it.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the child with id layout, so the content views are reached through this binding's
   * fields.
   */
  @NonNull
  public final ContentActivityPaymentBinding layout;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentActivityPaymentBinding layout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single path through
    // bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The content binding is built before the toolbar is looked up, so a fault inside the
      // content layout is reported first.
      ContentActivityPaymentBinding binding_layout = ContentActivityPaymentBinding.bind(layout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentPaymentBinding((CoordinatorLayout) rootView, binding_layout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
