/*
 * Binds the item_ppbctest layout: a LinearLayout root holding two AppCompatButtons, an EditText,
 * an ImageView, a nested LinearLayout, a ProgressBar and six TextViews, each kept in a public
 * final field. inflate produces the tree from R.layout.item_ppbctest and passes it to bind. bind
 * looks up the twelve ids in declaration order and returns a holder only if every one is found;
 * otherwise it throws NullPointerException with the first missing id's name. The holder stores
 * references only and sets no text, listeners or visibility.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemPpbctestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bCapture;

  @NonNull
  public final AppCompatButton bConfirm;

  /**
   * The holder neither reads nor clears this field's text, so any reset between uses falls to the
   * caller.
   */
  @NonNull
  public final EditText etPreprinteBarcodeValue;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final LinearLayout llRequest;

  /**
   * Held by reference only; its visibility is whatever the layout declares until the caller
   * changes it.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView pCenter;

  @NonNull
  public final TextView processingCenter;

  @NonNull
  public final TextView sampleId;

  @NonNull
  public final TextView scanSuccess;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvTodayVisitLocation;

  /**
   * Private, reached only through bind once all twelve views are known to exist; the parameter
   * order matches bind's call.
   */
  private ItemPpbctestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bCapture,
      @NonNull AppCompatButton bConfirm, @NonNull EditText etPreprinteBarcodeValue,
      @NonNull ImageView ivImageIcon, @NonNull LinearLayout llRequest,
      @NonNull ProgressBar loadingBar, @NonNull TextView pCenter,
      @NonNull TextView processingCenter, @NonNull TextView sampleId,
      @NonNull TextView scanSuccess, @NonNull TextView tvTestName,
      @NonNull TextView tvTodayVisitLocation) {
    this.rootView = rootView;
    this.bCapture = bCapture;
    this.bConfirm = bConfirm;
    this.etPreprinteBarcodeValue = etPreprinteBarcodeValue;
    this.ivImageIcon = ivImageIcon;
    this.llRequest = llRequest;
    this.loadingBar = loadingBar;
    this.pCenter = pCenter;
    this.processingCenter = processingCenter;
    this.sampleId = sampleId;
    this.scanSuccess = scanSuccess;
    this.tvTestName = tvTestName;
    this.tvTodayVisitLocation = tvTodayVisitLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpbctestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are set only once a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpbctestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params, then attached by addView
    // below; attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_ppbctest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpbctestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bCapture;
      // A view under this id has to be an AppCompatButton or a subclass; any other class fails the
      // implicit cast with ClassCastException instead of the missing-id path.
      AppCompatButton bCapture = ViewBindings.findChildViewById(rootView, id);
      if (bCapture == null) {
        break missingId;
      }

      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.etPreprinteBarcodeValue;
      // Typed EditText, so the layout must declare an EditText or a subclass under this id.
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

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pCenter;
      TextView pCenter = ViewBindings.findChildViewById(rootView, id);
      if (pCenter == null) {
        break missingId;
      }

      id = R.id.processingCenter;
      TextView processingCenter = ViewBindings.findChildViewById(rootView, id);
      if (processingCenter == null) {
        break missingId;
      }

      id = R.id.sampleId;
      TextView sampleId = ViewBindings.findChildViewById(rootView, id);
      if (sampleId == null) {
        break missingId;
      }

      id = R.id.scanSuccess;
      TextView scanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccess == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitLocation;
      TextView tvTodayVisitLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitLocation == null) {
        break missingId;
      }

      // Runs only after all twelve lookups pass; the root must be a LinearLayout or this cast
      // throws.
      return new ItemPpbctestBinding((LinearLayout) rootView, bCapture, bConfirm,
          etPreprinteBarcodeValue, ivImageIcon, llRequest, loadingBar, pCenter, processingCenter,
          sampleId, scanSuccess, tvTestName, tvTodayVisitLocation);
    }
    // For example, a layout missing only tvTodayVisitLocation passes eleven checks and fails at
    // the last, leaving id as R.id.tvTodayVisitLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
