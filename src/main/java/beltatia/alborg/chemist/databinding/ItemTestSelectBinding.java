/*
 * Binds one inflated item_test_select row and keeps references to its LinearLayout root and four
 * required children: an AppCompatCheckBox, an ImageView, an inner LinearLayout and a TextView.
 * Both inflate overloads end in bind, which finds the children by id in a fixed order and only
 * then builds the instance, so a returned binding never holds a null field. A layout lacking any
 * of the four ids makes bind throw a NullPointerException naming the first absent one.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemTestSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final TextView tvTestName;

  private ItemTestSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ImageView ivImageIcon,
      @NonNull LinearLayout llRequest, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivImageIcon = ivImageIcon;
    this.llRequest = llRequest;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent contributes only layout parameters; a true attachToParent then
    // adds the root through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is checkbox, ivImageIcon, llRequest, tvTestName; id is updated before each one
    // so a break carries the failing id out of the block.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivImageIcon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a missing child is reported before a root that
      // is not a LinearLayout would fail the cast.
      return new ItemTestSelectBinding((LinearLayout) rootView, checkbox, ivImageIcon, llRequest,
          tvTestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
