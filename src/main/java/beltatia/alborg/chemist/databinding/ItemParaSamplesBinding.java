/*
 * Binds the item_para_samples layout: a LinearLayout root with two ImageViews, a nested
 * LinearLayout and five TextViews, each kept in a public final field. inflate builds the tree from
 * R.layout.item_para_samples and passes it to bind. bind resolves the eight ids in declaration
 * order and constructs the holder only when all of them are present. A missing id throws
 * NullPointerException carrying that id's resource name, and the root must be a LinearLayout for
 * the final cast to succeed.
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

public final class ItemParaSamplesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id ed_processing and typed ImageView; a view of another class under that id
   * makes its lookup in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView edProcessing;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final TextView processingCenter;

  /**
   * Typed TextView; this class attaches no click handling to it, so the caller has to add any.
   */
  @NonNull
  public final TextView recollectBtn;

  @NonNull
  public final TextView sampleId;

  @NonNull
  public final TextView sampleStatus;

  @NonNull
  public final TextView tvTestName;

  /**
   * Private and called only from bind, with the views in field-declaration order.
   */
  private ItemParaSamplesBinding(@NonNull LinearLayout rootView, @NonNull ImageView edProcessing,
      @NonNull ImageView ivImageIcon, @NonNull LinearLayout llRequest,
      @NonNull TextView processingCenter, @NonNull TextView recollectBtn,
      @NonNull TextView sampleId, @NonNull TextView sampleStatus, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.edProcessing = edProcessing;
    this.ivImageIcon = ivImageIcon;
    this.llRequest = llRequest;
    this.processingCenter = processingCenter;
    this.recollectBtn = recollectBtn;
    this.sampleId = sampleId;
    this.sampleStatus = sampleStatus;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParaSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParaSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the parent only supplies layout params; the root is attached
    // below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_para_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParaSamplesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so with both ed_processing and
      // ivImageIcon absent, the error names only ed_processing.
      id = R.id.ed_processing;
      ImageView edProcessing = ViewBindings.findChildViewById(rootView, id);
      if (edProcessing == null) {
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

      id = R.id.processingCenter;
      TextView processingCenter = ViewBindings.findChildViewById(rootView, id);
      if (processingCenter == null) {
        break missingId;
      }

      id = R.id.recollectBtn;
      TextView recollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (recollectBtn == null) {
        break missingId;
      }

      id = R.id.sampleId;
      TextView sampleId = ViewBindings.findChildViewById(rootView, id);
      if (sampleId == null) {
        break missingId;
      }

      id = R.id.sampleStatus;
      TextView sampleStatus = ViewBindings.findChildViewById(rootView, id);
      if (sampleStatus == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the root to be a
      // LinearLayout.
      return new ItemParaSamplesBinding((LinearLayout) rootView, edProcessing, ivImageIcon,
          llRequest, processingCenter, recollectBtn, sampleId, sampleStatus, tvTestName);
    }
    // id still holds the lookup that broke out, for example R.id.sampleStatus if the first six ids
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
