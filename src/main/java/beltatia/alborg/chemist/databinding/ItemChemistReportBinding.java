/*
 * Binds the item_chemist_report layout: a LinearLayout root with nineteen child views, namely
 * fourteen TextViews, two AppCompatButtons, two nested LinearLayouts and a RecyclerView, each kept
 * in a public final field. inflate turns R.layout.item_chemist_report into a view tree and passes
 * it to bind, and bind can also be called on an existing tree. bind looks up all nineteen ids in
 * the order the fields are declared and builds the holder only when none is missing, so every
 * field stays non-null for the holder's lifetime. The first absent id aborts with a
 * NullPointerException naming it. The holder only stores references and sets no text, adapters or
 * listeners.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemChemistReportBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view that bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approvalStatus;

  @NonNull
  public final AppCompatButton bPay;

  @NonNull
  public final AppCompatButton bReceipt;

  /**
   * Typed LinearLayout, matching the lookup in bind; the layout must declare this id on a
   * LinearLayout or a subclass, or that lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivImageIcon;

  @NonNull
  public final LinearLayout llRequest;

  /**
   * Bound from the id R.id.mobile_text_view rather than an id spelled like the field.
   */
  @NonNull
  public final TextView mobileTextView;

  /**
   * Held by reference only; this class sets no adapter or layout manager on it, so the caller has
   * to before it can show items.
   */
  @NonNull
  public final RecyclerView rvtestrecyclerview;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvFinalValue;

  @NonNull
  public final TextView tvFinalValueH;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvPaidValueH;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRemainingValue;

  @NonNull
  public final TextView tvRemainingValueH;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVisitId;

  @NonNull
  public final TextView tvVisitNumber;

  /**
   * Private; bind is the only caller and passes the views in field-declaration order, so this
   * parameter order has to match that call.
   */
  private ItemChemistReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approvalStatus, @NonNull AppCompatButton bPay,
      @NonNull AppCompatButton bReceipt, @NonNull LinearLayout ivImageIcon,
      @NonNull LinearLayout llRequest, @NonNull TextView mobileTextView,
      @NonNull RecyclerView rvtestrecyclerview, @NonNull TextView tvBranchName,
      @NonNull TextView tvFinalValue, @NonNull TextView tvFinalValueH,
      @NonNull TextView tvPaidValue, @NonNull TextView tvPaidValueH, @NonNull TextView tvPassword,
      @NonNull TextView tvPatientName, @NonNull TextView tvRemainingValue,
      @NonNull TextView tvRemainingValueH, @NonNull TextView tvUsername, @NonNull TextView tvVisitId,
      @NonNull TextView tvVisitNumber) {
    this.rootView = rootView;
    this.approvalStatus = approvalStatus;
    this.bPay = bPay;
    this.bReceipt = bReceipt;
    this.ivImageIcon = ivImageIcon;
    this.llRequest = llRequest;
    this.mobileTextView = mobileTextView;
    this.rvtestrecyclerview = rvtestrecyclerview;
    this.tvBranchName = tvBranchName;
    this.tvFinalValue = tvFinalValue;
    this.tvFinalValueH = tvFinalValueH;
    this.tvPaidValue = tvPaidValue;
    this.tvPaidValueH = tvPaidValueH;
    this.tvPassword = tvPassword;
    this.tvPatientName = tvPatientName;
    this.tvRemainingValue = tvRemainingValue;
    this.tvRemainingValueH = tvRemainingValueH;
    this.tvUsername = tvUsername;
    this.tvVisitId = tvVisitId;
    this.tvVisitNumber = tvVisitNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChemistReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, and its layout_* attributes have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChemistReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only lends layout
    // params; the explicit addView below attaches it, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chemist_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChemistReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.approvalStatus;
      // The lookup returns a generic type that is cast on assignment; if a view with this id
      // exists but is of another class, this line throws ClassCastException instead of reaching
      // the missing-id path.
      TextView approvalStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatus == null) {
        break missingId;
      }

      id = R.id.bPay;
      AppCompatButton bPay = ViewBindings.findChildViewById(rootView, id);
      if (bPay == null) {
        break missingId;
      }

      id = R.id.bReceipt;
      AppCompatButton bReceipt = ViewBindings.findChildViewById(rootView, id);
      if (bReceipt == null) {
        break missingId;
      }

      id = R.id.ivImageIcon;
      LinearLayout ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      // The id here is mobile_text_view, not an id spelled like the field it fills.
      id = R.id.mobile_text_view;
      TextView mobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.rvtestrecyclerview;
      // Found by id like the others; the result is a RecyclerView, or a ClassCastException if the
      // id belongs to another view type.
      RecyclerView rvtestrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvtestrecyclerview == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvFinalValue;
      TextView tvFinalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalValue == null) {
        break missingId;
      }

      id = R.id.tvFinalValueH;
      TextView tvFinalValueH = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalValueH == null) {
        break missingId;
      }

      id = R.id.tvPaidValue;
      TextView tvPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidValue == null) {
        break missingId;
      }

      id = R.id.tvPaidValueH;
      TextView tvPaidValueH = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidValueH == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvRemainingValue;
      TextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValue == null) {
        break missingId;
      }

      id = R.id.tvRemainingValueH;
      TextView tvRemainingValueH = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValueH == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvVisitId;
      TextView tvVisitId = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitId == null) {
        break missingId;
      }

      id = R.id.tvVisitNumber;
      TextView tvVisitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNumber == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups pass; a non-LinearLayout root fails here
      // with ClassCastException.
      return new ItemChemistReportBinding((LinearLayout) rootView, approvalStatus, bPay, bReceipt,
          ivImageIcon, llRequest, mobileTextView, rvtestrecyclerview, tvBranchName, tvFinalValue,
          tvFinalValueH, tvPaidValue, tvPaidValueH, tvPassword, tvPatientName, tvRemainingValue,
          tvRemainingValueH, tvUsername, tvVisitId, tvVisitNumber);
    }
    // For example, if approvalStatus through mobileTextView resolve but rvtestrecyclerview does
    // not, id is R.id.rvtestrecyclerview, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a handler around bind must catch that type or
    // RuntimeException to recover from a layout lacking one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
