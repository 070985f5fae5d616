/*
 * Binds the dialog_notification_reply layout: a root LinearLayout plus seven required child views,
 * including two AppCompatButtons and one EditText, become final public fields. Callers get an
 * instance either by inflating through one of the inflate overloads or by handing an existing tree
 * to bind. Both paths end in bind, the only caller of the private constructor. Missing views are
 * reported by throwing rather than by leaving fields null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogNotificationReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bCancel;

  @NonNull
  public final AppCompatButton bConfirm;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivImageIcon2;

  @NonNull
  public final LinearLayout llTakePayment;

  @NonNull
  public final LinearLayout llTakePayment2;

  @NonNull
  public final TextView tvTodayVisitTitle2;

  private DialogNotificationReplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bCancel, @NonNull AppCompatButton bConfirm,
      @NonNull EditText etReply, @NonNull ImageView ivImageIcon2,
      @NonNull LinearLayout llTakePayment, @NonNull LinearLayout llTakePayment2,
      @NonNull TextView tvTodayVisitTitle2) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.etReply = etReply;
    this.ivImageIcon2 = ivImageIcon2;
    this.llTakePayment = llTakePayment;
    this.llTakePayment2 = llTakePayment2;
    this.tvTodayVisitTitle2 = tvTodayVisitTitle2;
  }

  /**
   * Returns the same LinearLayout on every call, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes produce no LayoutParams, so whoever
    // later adds the root to a container must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_reply, parent, false);
    if (attachToParent) {
      // Added only after inflation finishes, so bind runs against a tree already inside parent;
      // bind itself only searches beneath root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so with both bConfirm and etReply absent the message names
    // bConfirm; later ids are never checked once one fails.
    missingId: {
      id = R.id.bCancel;
      AppCompatButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.etReply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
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

      id = R.id.tvTodayVisitTitle2;
      TextView tvTodayVisitTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new DialogNotificationReplyBinding((LinearLayout) rootView, bCancel, bConfirm, etReply,
          ivImageIcon2, llTakePayment, llTakePayment2, tvTodayVisitTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
