/*
 * Holds typed references to the five child views of the adapter_test_offer layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up all five children by ID and creates the instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing ID. Callers then read the
 * public final fields and place getRoot() wherever the row is shown.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

/**
 * The only way to create an instance is through bind, so every field is non-null once a binding
 * exists.
 */
public final class AdapterTestOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView testID;

  @NonNull
  public final TextView testName;

  private AdapterTestOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDetails, @NonNull ImageView icon, @NonNull TextView offerPrice,
      @NonNull TextView testID, @NonNull TextView testName) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.icon = icon;
    this.offerPrice = offerPrice;
    this.testID = testID;
    this.testName = testName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so this call returns the
    // layout's own root and not the parent. The parent only supplies layout params, and attaching
    // happens separately on the next lines. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.adapter_test_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTestOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDetails;
      AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.offerPrice;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.testID;
      TextView testID = ViewBindings.findChildViewById(rootView, id);
      if (testID == null) {
        break missingId;
      }

      id = R.id.testName;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, even though all lookups succeeded.
      return new AdapterTestOfferBinding((ConstraintLayout) rootView, btnDetails, icon, offerPrice,
          testID, testName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
