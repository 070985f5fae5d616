/*
 * Binds the simple_close_item layout, a LinearLayout root holding the itemName text and the
 * removeItem image, to typed final fields. Both inflate overloads end in bind, and bind can also
 * be given a view that is already inflated. Each child is looked up once, so callers then read the
 * fields directly without further searches.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class SimpleCloseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView removeItem;

  /**
   * Private, so instances come only from bind, which has already rejected a null child.
   */
  private SimpleCloseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull ImageView removeItem) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.removeItem = removeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCloseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCloseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params.
    // Attaching is left to addView, which means attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.simple_close_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCloseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Example: if itemName is found but removeItem is not, id still holds R.id.removeItem when
      // the break runs, so the message names removeItem.
      id = R.id.removeItem;
      ImageView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-id error if the root is not a
      // LinearLayout.
      return new SimpleCloseItemBinding((LinearLayout) rootView, itemName, removeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
