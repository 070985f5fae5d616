/*
 * Binds one inflated item_transfer_cashbox row, keeping its LinearLayout root, one
 * AppCompatButton, two inner LinearLayouts and five TextViews as final public fields. Both inflate
 * overloads route the inflated root into bind, which looks up each of the eight children by id in
 * a fixed order and passes them to the private constructor once all are found. Because there is no
 * other way to create an instance, every field of a returned binding is non-null. When a child id
 * is absent, bind throws a NullPointerException whose message carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemTransferCashboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton CancelTransferRequestBtn;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView cashValue;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusBackground;

  @NonNull
  public final TextView targetUser;

  @NonNull
  public final TextView targetUserId;

  /**
   * Private; bind is its only caller and reaches it only with all eight views resolved.
   */
  private ItemTransferCashboxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton CancelTransferRequestBtn, @NonNull TextView branchName,
      @NonNull TextView cashValue, @NonNull LinearLayout llRequest, @NonNull TextView status,
      @NonNull LinearLayout statusBackground, @NonNull TextView targetUser,
      @NonNull TextView targetUserId) {
    this.rootView = rootView;
    this.CancelTransferRequestBtn = CancelTransferRequestBtn;
    this.branchName = branchName;
    this.cashValue = cashValue;
    this.llRequest = llRequest;
    this.status = status;
    this.statusBackground = statusBackground;
    this.targetUser = targetUser;
    this.targetUserId = targetUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferCashboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferCashboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout parameters; the attach step
    // below calls addView and therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transfer_cashbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferCashboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id takes the next required id, so a break leaves the failing one in id;
    // with CancelTransferRequestBtn checked first, a layout missing both it and status reports
    // only CancelTransferRequestBtn.
    missingId: {
      id = R.id.CancelTransferRequestBtn;
      AppCompatButton CancelTransferRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (CancelTransferRequestBtn == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.cashValue;
      TextView cashValue = ViewBindings.findChildViewById(rootView, id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      LinearLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.targetUser;
      TextView targetUser = ViewBindings.findChildViewById(rootView, id);
      if (targetUser == null) {
        break missingId;
      }

      id = R.id.targetUserId;
      TextView targetUserId = ViewBindings.findChildViewById(rootView, id);
      if (targetUserId == null) {
        break missingId;
      }

      // The root is cast here, after all eight lookups, so a missing child is always reported
      // before a root that is not a LinearLayout could fail the cast.
      return new ItemTransferCashboxBinding((LinearLayout) rootView, CancelTransferRequestBtn,
          branchName, cashValue, llRequest, status, statusBackground, targetUser, targetUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
