/*
 * Wraps the adapter_test_price layout, exposing its ConstraintLayout root and three TextViews so
 * callers can set text through fields instead of repeated findViewById calls. inflate creates the
 * tree and hands it to bind. bind checks logo, testName and testPrice in that order and builds the
 * object only when all three exist.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class AdapterTestPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView testName;

  @NonNull
  public final TextView testPrice;

  /**
   * Private, so bind is the only path to an instance, which keeps the non-null field contract.
   */
  private AdapterTestPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logo,
      @NonNull TextView testName, @NonNull TextView testPrice) {
    this.rootView = rootView;
    this.logo = logo;
    this.testName = testName;
    this.testPrice = testPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. If attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_test_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTestPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      // findChildViewById searches the children of rootView, so the root view itself is never
      // matched by this ID.
      TextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.testName;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      id = R.id.testPrice;
      TextView testPrice = ViewBindings.findChildViewById(rootView, id);
      if (testPrice == null) {
        break missingId;
      }

      return new AdapterTestPriceBinding((ConstraintLayout) rootView, logo, testName, testPrice);
    }
    // getResourceName gives the package:type/entry form for the message, for example
    // beltatia.alborg.chemist:id/testPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
