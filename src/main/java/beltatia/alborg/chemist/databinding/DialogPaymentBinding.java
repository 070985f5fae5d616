/*
 * Binds the dialog_payment layout: a LinearLayout root and nine required views, among them two
 * EditTexts, an AppCompatSpinner and an AppCompatButton, each held as a final field. inflate
 * creates the tree and calls bind. bind resolves the views in a fixed order and passes them to the
 * private constructor, or throws for the first id it cannot resolve. Several field names are
 * derived from underscored ids, so amountToPay comes from R.id.amount_to_pay.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountToPay;

  @NonNull
  public final AppCompatButton bConfirm;

  @NonNull
  public final ImageView ivImageIcon2;

  @NonNull
  public final LinearLayout llTakePayment;

  @NonNull
  public final LinearLayout llTakePayment2;

  @NonNull
  public final TextView paymentTypeTxt;

  /**
   * If the view under R.id.sBranch is not an AppCompatSpinner, the assignment in bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AppCompatSpinner sBranch;

  @NonNull
  public final EditText selectAmountPay;

  @NonNull
  public final TextView tvTodayVisitTitle2;

  /**
   * Takes the views in the same order bind finds them; bind, the only caller, has already rejected
   * nulls.
   */
  private DialogPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText amountToPay,
      @NonNull AppCompatButton bConfirm, @NonNull ImageView ivImageIcon2,
      @NonNull LinearLayout llTakePayment, @NonNull LinearLayout llTakePayment2,
      @NonNull TextView paymentTypeTxt, @NonNull AppCompatSpinner sBranch,
      @NonNull EditText selectAmountPay, @NonNull TextView tvTodayVisitTitle2) {
    this.rootView = rootView;
    this.amountToPay = amountToPay;
    this.bConfirm = bConfirm;
    this.ivImageIcon2 = ivImageIcon2;
    this.llTakePayment = llTakePayment;
    this.llTakePayment2 = llTakePayment2;
    this.paymentTypeTxt = paymentTypeTxt;
    this.sBranch = sBranch;
    this.selectAmountPay = selectAmountPay;
    this.tvTodayVisitTitle2 = tvTodayVisitTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a non-null parent only contributes LayoutParams here, and
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is underscored while the field is camel case; an error message shows the resource
      // name amount_to_pay, not the field name.
      id = R.id.amount_to_pay;
      EditText amountToPay = ViewBindings.findChildViewById(rootView, id);
      if (amountToPay == null) {
        break missingId;
      }

      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.ivImageIcon2;
      ImageView ivImageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon2 == null) {
        break missingId;
      }

      id = R.id.llTakePayment;
      LinearLayout llTakePayment = ViewBindings.findChildViewById(rootView, id);
      if (llTakePayment == null) {
        break missingId;
      }

      id = R.id.llTakePayment2;
      LinearLayout llTakePayment2 = ViewBindings.findChildViewById(rootView, id);
      if (llTakePayment2 == null) {
        break missingId;
      }

      id = R.id.paymentTypeTxt;
      TextView paymentTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTxt == null) {
        break missingId;
      }

      id = R.id.sBranch;
      AppCompatSpinner sBranch = ViewBindings.findChildViewById(rootView, id);
      if (sBranch == null) {
        break missingId;
      }

      // Checked after sBranch, so if both select_amount_pay and tvTodayVisitTitle2 were missing,
      // only select_amount_pay would be reported.
      id = R.id.select_amount_pay;
      EditText selectAmountPay = ViewBindings.findChildViewById(rootView, id);
      if (selectAmountPay == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTitle2;
      TextView tvTodayVisitTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle2 == null) {
        break missingId;
      }

      // All nine views are present here; the root is then cast to LinearLayout, which throws
      // ClassCastException for any other type.
      return new DialogPaymentBinding((LinearLayout) rootView, amountToPay, bConfirm, ivImageIcon2,
          llTakePayment, llTakePayment2, paymentTypeTxt, sBranch, selectAmountPay,
          tvTodayVisitTitle2);
    }
    // Resolves the failing constant back to its resource name, for example a name of the form
    // package:id/select_amount_pay when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
