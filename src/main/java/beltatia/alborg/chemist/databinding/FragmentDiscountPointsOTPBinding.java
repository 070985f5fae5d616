/*
 * Gives R.layout.fragment_discount_points_o_t_p typed access to a ConstraintLayout root with a
 * button, two LinearLayouts, an EditText, a TextView and an included toolbar. inflate creates the
 * tree and hands it to bind, which checks six ids in a fixed order and wraps the toolbar view with
 * ToolbarBinding.bind. It returns the binding only when all six were found. Fields use camel case
 * while the ids in bind use underscores, such as R.id.done_button for doneButton.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentDiscountPointsOTPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final LinearLayout linearLayoutOtp;

  @NonNull
  public final LinearLayout linearLayoutPoints;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextView pointsTextView;

  /**
   * Holds the nested binding for the included view under R.id.toolbar_edit_details, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbarEditDetails;

  private FragmentDiscountPointsOTPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull LinearLayout linearLayoutOtp,
      @NonNull LinearLayout linearLayoutPoints, @NonNull EditText otpEditText,
      @NonNull TextView pointsTextView, @NonNull ToolbarBinding toolbarEditDetails) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.linearLayoutOtp = linearLayoutOtp;
    this.linearLayoutPoints = linearLayoutPoints;
    this.otpEditText = otpEditText;
    this.pointsTextView = pointsTextView;
    this.toolbarEditDetails = toolbarEditDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountPointsOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountPointsOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is a separate addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount_points_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountPointsOTPBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if done_button and otp_edit_text are both missing, the exception names
      // done_button because id is not changed after the break.
      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_otp;
      LinearLayout linearLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtp == null) {
        break missingId;
      }

      id = R.id.linearLayout_points;
      LinearLayout linearLayoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPoints == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.points_text_view;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_details;
      View toolbarEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditDetails == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists; the included layout is bound before the outer
      // binding is built.
      ToolbarBinding binding_toolbarEditDetails = ToolbarBinding.bind(toolbarEditDetails);

      // The root is cast after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-id message.
      return new FragmentDiscountPointsOTPBinding((ConstraintLayout) rootView, doneButton,
          linearLayoutOtp, linearLayoutPoints, otpEditText, pointsTextView,
          binding_toolbarEditDetails);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
