/*
 * Gives typed access to the notification_item layout: two buttons, an icon, an inner LinearLayout
 * and five text views, all held in final fields beside the LinearLayout root. The inflate
 * overloads funnel into bind, which resolves the nine child ids one after another and stops at the
 * first one missing. The binding is therefore either complete or never created, so callers never
 * see a partly filled instance.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bAccept;

  @NonNull
  public final AppCompatButton bCancel;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final TextView tvPatAddress;

  @NonNull
  public final TextView tvTodayVisitCost;

  @NonNull
  public final TextView tvTodayVisitLocation;

  @NonNull
  public final TextView tvTodayVisitTime;

  @NonNull
  public final TextView tvTodayVisitTitle;

  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bAccept, @NonNull AppCompatButton bCancel,
      @NonNull ImageView ivImageIcon, @NonNull LinearLayout llRequest,
      @NonNull TextView tvPatAddress, @NonNull TextView tvTodayVisitCost,
      @NonNull TextView tvTodayVisitLocation, @NonNull TextView tvTodayVisitTime,
      @NonNull TextView tvTodayVisitTitle) {
    this.rootView = rootView;
    this.bAccept = bAccept;
    this.bCancel = bCancel;
    this.ivImageIcon = ivImageIcon;
    this.llRequest = llRequest;
    this.tvPatAddress = tvPatAddress;
    this.tvTodayVisitCost = tvTodayVisitCost;
    this.tvTodayVisitLocation = tvTodayVisitLocation;
    this.tvTodayVisitTime = tvTodayVisitTime;
    this.tvTodayVisitTitle = tvTodayVisitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root, which bind needs. The real
    // attachment follows when attachToParent is set, and then parent must not be null.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order matters only for the error. Checks run bAccept, bCancel, ivImageIcon, llRequest,
    // then tvPatAddress and the four tvTodayVisit views. So with both bCancel and tvPatAddress
    // missing, the exception names bCancel.
    missingId: {
      id = R.id.bAccept;
      AppCompatButton bAccept = ViewBindings.findChildViewById(rootView, id);
      if (bAccept == null) {
        break missingId;
      }

      id = R.id.bCancel;
      AppCompatButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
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

      id = R.id.tvPatAddress;
      TextView tvPatAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPatAddress == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitCost;
      TextView tvTodayVisitCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitCost == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitLocation;
      TextView tvTodayVisitLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitLocation == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTime;
      TextView tvTodayVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTime == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTitle;
      TextView tvTodayVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new NotificationItemBinding((LinearLayout) rootView, bAccept, bCancel, ivImageIcon,
          llRequest, tvPatAddress, tvTodayVisitCost, tvTodayVisitLocation, tvTodayVisitTime,
          tvTodayVisitTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name string, so the message
    // identifies the view in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
