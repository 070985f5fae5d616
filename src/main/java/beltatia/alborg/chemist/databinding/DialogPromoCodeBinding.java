/*
 * Binds the dialog_promo_code layout: a ConstraintLayout root and five required views (a TextView,
 * a button, a LinearLayout, a ProgressBar and an EditText) are stored as final fields. inflate
 * produces the tree and passes it to bind. bind looks each id up beneath the root in field order
 * and either builds the binding or throws for the first missing one.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved through R.id.PointsMessage, the same constant the dialog_points binding uses, since
   * R.id constants are shared across the app.
   */
  @NonNull
  public final TextView PointsMessage;

  @NonNull
  public final AppCompatButton bSend;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText promoCode;

  private DialogPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PointsMessage, @NonNull AppCompatButton bSend,
      @NonNull LinearLayout linearLayoutButtons, @NonNull ProgressBar progressBar,
      @NonNull EditText promoCode) {
    this.rootView = rootView;
    this.PointsMessage = PointsMessage;
    this.bSend = bSend;
    this.linearLayoutButtons = linearLayoutButtons;
    this.progressBar = progressBar;
    this.promoCode = promoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If progressBar and promoCode were both absent, progressBar is reported because it is checked
    // fourth and promoCode fifth.
    missingId: {
      id = R.id.PointsMessage;
      TextView PointsMessage = ViewBindings.findChildViewById(rootView, id);
      if (PointsMessage == null) {
        break missingId;
      }

      id = R.id.bSend;
      AppCompatButton bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCode;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // every lookup passed.
      return new DialogPromoCodeBinding((ConstraintLayout) rootView, PointsMessage, bSend,
          linearLayoutButtons, progressBar, promoCode);
    }
    // Turns the failing constant into its resource name so the message names the view, for example
    // a name ending in id/promoCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
