/*
 * Wraps the item_visitpreparationquestion layout so callers reach its button, barcode EditText,
 * icon, inner LinearLayout and test-name TextView through typed final fields instead of repeated
 * id lookups. Both inflate overloads end in bind. bind looks up the five views in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. getRoot returns
 * the layout's top LinearLayout so it can be placed into a parent or list.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemVisitpreparationquestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bConfirm;

  @NonNull
  public final EditText etPreprinteBarcodeValue;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final TextView tvTestName;

  /**
   * Private, so an instance can only come from bind, which has already checked that each of the
   * five views was found before calling it.
   */
  private ItemVisitpreparationquestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bConfirm, @NonNull EditText etPreprinteBarcodeValue,
      @NonNull ImageView ivImageIcon, @NonNull LinearLayout llRequest,
      @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.etPreprinteBarcodeValue = etPreprinteBarcodeValue;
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
  public static ItemVisitpreparationquestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width and layout_height get no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitpreparationquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false so the returned view is the layout root itself rather than parent, and any
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_visitpreparationquestion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitpreparationquestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.etPreprinteBarcodeValue;
      EditText etPreprinteBarcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (etPreprinteBarcodeValue == null) {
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemVisitpreparationquestionBinding((LinearLayout) rootView, bConfirm,
          etPreprinteBarcodeValue, ivImageIcon, llRequest, tvTestName);
    }
    // id still holds the last value assigned before the break. For example, if bConfirm and
    // etPreprinteBarcodeValue are found but ivImageIcon is not, id is R.id.ivImageIcon and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
