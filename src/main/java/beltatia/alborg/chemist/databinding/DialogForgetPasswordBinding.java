/*
 * Wraps the dialog_forget_password layout in an object holding one typed, non-null reference per
 * required view, so callers skip findViewById and casts. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required id beneath that root in a fixed
 * order, then either builds the binding through the private constructor or throws naming the first
 * absent id. All references are final and set once, so a binding never changes after bind returns.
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

public final class DialogForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts whatever root it receives to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bRestPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivImageIcon2;

  @NonNull
  public final LinearLayout llTakePayment;

  @NonNull
  public final LinearLayout llTakePayment2;

  @NonNull
  public final TextView tvTodayVisitTitle2;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked against
   * null.
   */
  private DialogForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bRestPassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView ivImageIcon2,
      @NonNull LinearLayout llTakePayment, @NonNull LinearLayout llTakePayment2,
      @NonNull TextView tvTodayVisitTitle2) {
    this.rootView = rootView;
    this.bRestPassword = bRestPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivImageIcon2 = ivImageIcon2;
    this.llTakePayment = llTakePayment;
    this.llTakePayment2 = llTakePayment2;
    this.tvTodayVisitTitle2 = tvTodayVisitTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root
    // rather than the parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_forget_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bRestPassword;
      AppCompatButton bRestPassword = ViewBindings.findChildViewById(rootView, id);
      if (bRestPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, even after all eight lookups
      // succeeded.
      return new DialogForgetPasswordBinding((LinearLayout) rootView, bRestPassword,
          etConfirmPassword, etEmail, etPassword, ivImageIcon2, llTakePayment, llTakePayment2,
          tvTodayVisitTitle2);
    }
    // Example: with etPassword absent, the first three lookups pass, id still holds
    // R.id.etPassword, and getResourceName yields a name of the form package:id/etPassword for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
