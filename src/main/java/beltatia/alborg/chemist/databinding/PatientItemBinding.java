/*
 * Exposes the patient_item layout's button and four text views as typed fields, alongside its
 * LinearLayout root. Creation always passes through bind. inflate builds the tree from the layout
 * resource, and bind looks up the five ids in order, then either constructs the binding or throws
 * naming the first missing id.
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

public final class PatientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton checkPointsButton;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable from bind, so no instance exists with a null view field.
   */
  private PatientItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton checkPointsButton, @NonNull TextView tvBirthDate,
      @NonNull TextView tvGender, @NonNull TextView tvMobile, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkPointsButton = checkPointsButton;
    this.tvBirthDate = tvBirthDate;
    this.tvGender = tvGender;
    this.tvMobile = tvMobile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns this layout's root instead of parent. The
    // addView below performs the attachment and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The button's id is check_points_button while its field is checkPointsButton; an error
      // message reports the id form.
      id = R.id.check_points_button;
      AppCompatButton checkPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPointsButton == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a LinearLayout,
      // even when all five children were found.
      return new PatientItemBinding((LinearLayout) rootView, checkPointsButton, tvBirthDate,
          tvGender, tvMobile, tvTitle);
    }
    // For example, with the button present but tvBirthDate absent, id was last set to
    // R.id.tvBirthDate and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
