/*
 * Gives typed access to the content_activity_payment layout: a LinearLayout root plus ten child
 * views (three ImageViews, four LinearLayouts and three TextViews). inflate creates the hierarchy
 * and calls bind, which resolves the ten IDs in a fixed order and constructs the binding only if
 * none is missing. A missing view ends the lookups early with a NullPointerException naming that
 * view's ID, so later IDs are not searched for. getRoot exposes the root as a LinearLayout.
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

public final class ContentActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageIcon2;

  @NonNull
  public final ImageView ivImageIcon3;

  @NonNull
  public final ImageView ivImageIcon4;

  /**
   * The four LinearLayout fields are found by ID among the root's children and may sit at any
   * depth below the root. Only the root itself comes from the cast in bind.
   */
  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llhybrid;

  @NonNull
  public final TextView tvTodayVisitTitle2;

  @NonNull
  public final TextView tvTodayVisitTitle3;

  @NonNull
  public final TextView tvTodayVisitTitle4;

  /**
   * Takes the views in the same order bind finds them and stores all eleven arguments unchanged.
   */
  private ContentActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageIcon2, @NonNull ImageView ivImageIcon3,
      @NonNull ImageView ivImageIcon4, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llCreditCard, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout llhybrid, @NonNull TextView tvTodayVisitTitle2,
      @NonNull TextView tvTodayVisitTitle3, @NonNull TextView tvTodayVisitTitle4) {
    this.rootView = rootView;
    this.ivImageIcon2 = ivImageIcon2;
    this.ivImageIcon3 = ivImageIcon3;
    this.ivImageIcon4 = ivImageIcon4;
    this.llCash = llCash;
    this.llCreditCard = llCreditCard;
    this.llPayment = llPayment;
    this.llhybrid = llhybrid;
    this.tvTodayVisitTitle2 = tvTodayVisitTitle2;
    this.tvTodayVisitTitle3 = tvTodayVisitTitle3;
    this.tvTodayVisitTitle4 = tvTodayVisitTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself is returned. Attaching, if requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw ten times. A full pass returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.ivImageIcon2;
      ImageView ivImageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon2 == null) {
        break missingId;
      }

      id = R.id.ivImageIcon3;
      ImageView ivImageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon3 == null) {
        break missingId;
      }

      id = R.id.ivImageIcon4;
      ImageView ivImageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon4 == null) {
        break missingId;
      }

      id = R.id.llCash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.llCreditCard;
      LinearLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      // Because the checks run in this order, if both llhybrid and tvTodayVisitTitle2 are missing,
      // the message names only llhybrid.
      id = R.id.llhybrid;
      LinearLayout llhybrid = ViewBindings.findChildViewById(rootView, id);
      if (llhybrid == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTitle2;
      TextView tvTodayVisitTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTitle3;
      TextView tvTodayVisitTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTitle4;
      TextView tvTodayVisitTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle4 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type throws ClassCastException after
      // all ten lookups have passed.
      return new ContentActivityPaymentBinding((LinearLayout) rootView, ivImageIcon2, ivImageIcon3,
          ivImageIcon4, llCash, llCreditCard, llPayment, llhybrid, tvTodayVisitTitle2,
          tvTodayVisitTitle3, tvTodayVisitTitle4);
    }
    // The int ID is turned into a readable name such as beltatia.alborg.chemist:id/llCash before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
