/*
 * Binds the dialog_points layout, rooted in a ConstraintLayout, to nine required views: two
 * buttons, two LinearLayouts, a ProgressBar, an EditText and three TextViews. Every path to an
 * instance runs through bind: inflate builds the tree first, while bind alone accepts an already
 * inflated root. bind checks the ids in field order, and the private constructor stores the
 * results unchanged.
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

public final class DialogPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised id name PointsMessage as it stands, while the underscored ids
   * below become camel case fields.
   */
  @NonNull
  public final TextView PointsMessage;

  @NonNull
  public final AppCompatButton cancelPointsDialog;

  @NonNull
  public final AppCompatButton dataConfirmedButton;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearLayoutGender;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView nameConfirmed;

  @NonNull
  public final EditText showTotalMoney;

  @NonNull
  public final TextView showTotalPoints;

  /**
   * Parameters arrive in the order bind resolves them; the constructor does no checks of its own.
   */
  private DialogPointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView PointsMessage,
      @NonNull AppCompatButton cancelPointsDialog, @NonNull AppCompatButton dataConfirmedButton,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearLayoutGender,
      @NonNull ProgressBar loadingBar, @NonNull TextView nameConfirmed,
      @NonNull EditText showTotalMoney, @NonNull TextView showTotalPoints) {
    this.rootView = rootView;
    this.PointsMessage = PointsMessage;
    this.cancelPointsDialog = cancelPointsDialog;
    this.dataConfirmedButton = dataConfirmedButton;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutGender = linearLayoutGender;
    this.loadingBar = loadingBar;
    this.nameConfirmed = nameConfirmed;
    this.showTotalMoney = showTotalMoney;
    this.showTotalPoints = showTotalPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so the inflater returns the
    // layout root itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.dialog_points, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in field order; with loadingBar and show_total_money both missing, loadingBar
    // is named because it is checked sixth and show_total_money eighth.
    missingId: {
      id = R.id.PointsMessage;
      TextView PointsMessage = ViewBindings.findChildViewById(rootView, id);
      if (PointsMessage == null) {
        break missingId;
      }

      id = R.id.cancel_points_dialog;
      AppCompatButton cancelPointsDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelPointsDialog == null) {
        break missingId;
      }

      id = R.id.data_confirmed_button;
      AppCompatButton dataConfirmedButton = ViewBindings.findChildViewById(rootView, id);
      if (dataConfirmedButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.linearLayout_gender;
      LinearLayout linearLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGender == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.name_confirmed;
      TextView nameConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (nameConfirmed == null) {
        break missingId;
      }

      id = R.id.show_total_money;
      EditText showTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (showTotalMoney == null) {
        break missingId;
      }

      id = R.id.show_total_points;
      TextView showTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (showTotalPoints == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogPointsBinding((ConstraintLayout) rootView, PointsMessage,
          cancelPointsDialog, dataConfirmedButton, linearLayoutButtons, linearLayoutGender,
          loadingBar, nameConfirmed, showTotalMoney, showTotalPoints);
    }
    // id holds the constant of the failed lookup; getResourceName maps it to a name of the form
    // package:id/name_confirmed when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
