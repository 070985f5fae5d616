/*
 * Binds the dialog_offer_features layout, whose root is a ConstraintLayout, to five required
 * views: three TextViews, a CardView and a RecyclerView. inflate creates the tree and defers to
 * bind. bind resolves each id under the root and builds the binding, or throws naming the first id
 * it could not find.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogOfferFeaturesBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final CardView header;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final RecyclerView offersRV;

  @NonNull
  public final TextView testsCount;

  private DialogOfferFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView done,
      @NonNull CardView header, @NonNull TextView offerName, @NonNull RecyclerView offersRV,
      @NonNull TextView testsCount) {
    this.rootView = rootView;
    this.done = done;
    this.header = header;
    this.offerName = offerName;
    this.offersRV = offersRV;
    this.testsCount = testsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always saying false lets a non-null parent shape the root's
    // LayoutParams without the inflater attaching it.
    View root = inflater.inflate(R.layout.dialog_offer_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The search covers views beneath rootView; with header missing, done is found first and the
    // exception names header.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.offerName;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.offersRV;
      RecyclerView offersRV = ViewBindings.findChildViewById(rootView, id);
      if (offersRV == null) {
        break missingId;
      }

      id = R.id.testsCount;
      TextView testsCount = ViewBindings.findChildViewById(rootView, id);
      if (testsCount == null) {
        break missingId;
      }

      return new DialogOfferFeaturesBinding((ConstraintLayout) rootView, done, header, offerName,
          offersRV, testsCount);
    }
    // Only reached by a break, so id always holds the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
