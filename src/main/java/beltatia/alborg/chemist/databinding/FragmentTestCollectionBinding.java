/*
 * Binds the fragment_test_collection layout, rooted in a RelativeLayout, to two buttons, a
 * RecyclerView, and the included layout with id toolbr wrapped as a ToolbarBinding. bind checks
 * those four ids in order and either constructs the object or throws naming the first one not
 * found.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentTestCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bStart;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatButton paymentbtn;

  /**
   * Spelled toolbr to match R.id.toolbr, not the toolbar id used by the other layouts. The nested
   * binding type is still ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbr;

  private FragmentTestCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bStart, @NonNull RecyclerView content,
      @NonNull AppCompatButton paymentbtn, @NonNull ToolbarBinding toolbr) {
    this.rootView = rootView;
    this.bStart = bStart;
    this.content = content;
    this.paymentbtn = paymentbtn;
    this.toolbr = toolbr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the returned binding's root has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentTestCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView found under the id content is only stored here. Adapters and layout managers
   * are left to the caller. rootView must be a RelativeLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentTestCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bStart;
      AppCompatButton bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.paymentbtn;
      AppCompatButton paymentbtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentbtn == null) {
        break missingId;
      }

      id = R.id.toolbr;
      View toolbr = ViewBindings.findChildViewById(rootView, id);
      if (toolbr == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbr = ToolbarBinding.bind(toolbr);

      return new FragmentTestCollectionBinding((RelativeLayout) rootView, bStart, content,
          paymentbtn, binding_toolbr);
    }
    // For instance, if bStart and content are found but paymentbtn is absent, id ends as
    // R.id.paymentbtn and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
