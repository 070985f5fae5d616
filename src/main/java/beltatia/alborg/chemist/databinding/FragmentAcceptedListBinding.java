/*
 * Binds the accepted-list fragment layout, rooted in a ConstraintLayout, to its RecyclerView and
 * to an included toolbar. The toolbar gets its own nested ToolbarBinding rather than a plain view
 * field. bind finds the RecyclerView, then finds the include's root view by id and hands it to
 * ToolbarBinding.bind, so the fragment's views and the toolbar's inner views are resolved in one
 * call.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentAcceptedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView acceptedListRV;

  /**
   * Typed as the nested ToolbarBinding rather than a View, so the toolbar's own children are
   * reached through this field.
   */
  @NonNull
  public final ToolbarBinding header;

  private FragmentAcceptedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView acceptedListRV, @NonNull ToolbarBinding header) {
    this.rootView = rootView;
    this.acceptedListRV = acceptedListRV;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accepted_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptedListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.acceptedListRV;
      RecyclerView acceptedListRV = ViewBindings.findChildViewById(rootView, id);
      if (acceptedListRV == null) {
        break missingId;
      }

      id = R.id.header;
      // The lookup is typed as a plain View because the include's root is passed on to
      // ToolbarBinding.bind rather than stored.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs only after the null check above, so ToolbarBinding.bind always receives a view
      // that was found.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      return new FragmentAcceptedListBinding((ConstraintLayout) rootView, acceptedListRV,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
