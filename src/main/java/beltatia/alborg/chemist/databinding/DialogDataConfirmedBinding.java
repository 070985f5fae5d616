/*
 * Exposes the dialog_data_confirmed layout as a ConstraintLayout root with twelve typed children:
 * five TextViews, two AppCompatButtons and five LinearLayouts. inflate creates the tree and calls
 * bind. bind looks up the twelve IDs in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException with that ID's resource name. The constructor runs only when
 * every lookup succeeds, so a binding never holds a null field. The layout IDs use snake_case or
 * mixed forms such as linearLayout_age, while the fields are camelCase.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogDataConfirmedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five TextView fields are found directly by their own IDs, so bind does not depend on which
   * LinearLayout contains them.
   */
  @NonNull
  public final TextView ageConfirmed;

  @NonNull
  public final AppCompatButton createNewVisitButton;

  @NonNull
  public final AppCompatButton dataConfirmedButton;

  @NonNull
  public final TextView genderConfirmed;

  @NonNull
  public final LinearLayout linearLayoutAge;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearLayoutGender;

  @NonNull
  public final LinearLayout linearLayoutMobile;

  @NonNull
  public final LinearLayout linearLayoutName;

  @NonNull
  public final TextView mobileConfirmed;

  @NonNull
  public final TextView nameConfirmed;

  @NonNull
  public final TextView titleConfirmed;

  /**
   * Receives the twelve children in alphabetical field order, the same order bind resolves them,
   * plus the root, and performs no checks of its own.
   */
  private DialogDataConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageConfirmed, @NonNull AppCompatButton createNewVisitButton,
      @NonNull AppCompatButton dataConfirmedButton, @NonNull TextView genderConfirmed,
      @NonNull LinearLayout linearLayoutAge, @NonNull LinearLayout linearLayoutButtons,
      @NonNull LinearLayout linearLayoutGender, @NonNull LinearLayout linearLayoutMobile,
      @NonNull LinearLayout linearLayoutName, @NonNull TextView mobileConfirmed,
      @NonNull TextView nameConfirmed, @NonNull TextView titleConfirmed) {
    this.rootView = rootView;
    this.ageConfirmed = ageConfirmed;
    this.createNewVisitButton = createNewVisitButton;
    this.dataConfirmedButton = dataConfirmedButton;
    this.genderConfirmed = genderConfirmed;
    this.linearLayoutAge = linearLayoutAge;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutGender = linearLayoutGender;
    this.linearLayoutMobile = linearLayoutMobile;
    this.linearLayoutName = linearLayoutName;
    this.mobileConfirmed = mobileConfirmed;
    this.nameConfirmed = nameConfirmed;
    this.titleConfirmed = titleConfirmed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). For a dialog, the caller then passes getRoot()
    // to whatever shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned. A true attachToParent adds
    // it to parent afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_data_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block gives all twelve failed lookups one shared exit to the throw below. A
    // successful run returns inside the block and never reaches that code.
    missingId: {
      id = R.id.age_confirmed;
      TextView ageConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmed == null) {
        break missingId;
      }

      // Both buttons are typed AppCompatButton. A view with this ID of another type throws
      // ClassCastException on assignment instead of reaching the missing-ID path.
      id = R.id.create_new_visit_button;
      AppCompatButton createNewVisitButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewVisitButton == null) {
        break missingId;
      }

      id = R.id.data_confirmed_button;
      AppCompatButton dataConfirmedButton = ViewBindings.findChildViewById(rootView, id);
      if (dataConfirmedButton == null) {
        break missingId;
      }

      id = R.id.gender_confirmed;
      TextView genderConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (genderConfirmed == null) {
        break missingId;
      }

      // If neither linearLayout_age nor linearLayout_name exists, the exception names
      // linearLayout_age, because it is checked first.
      id = R.id.linearLayout_age;
      LinearLayout linearLayoutAge = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAge == null) {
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

      id = R.id.linearLayout_mobile;
      LinearLayout linearLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMobile == null) {
        break missingId;
      }

      id = R.id.linearLayout_name;
      LinearLayout linearLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutName == null) {
        break missingId;
      }

      id = R.id.mobile_confirmed;
      TextView mobileConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (mobileConfirmed == null) {
        break missingId;
      }

      id = R.id.name_confirmed;
      TextView nameConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (nameConfirmed == null) {
        break missingId;
      }

      id = R.id.title_confirmed;
      TextView titleConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirmed == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Another root type throws ClassCastException here
      // even though all twelve children were found.
      return new DialogDataConfirmedBinding((ConstraintLayout) rootView, ageConfirmed,
          createNewVisitButton, dataConfirmedButton, genderConfirmed, linearLayoutAge,
          linearLayoutButtons, linearLayoutGender, linearLayoutMobile, linearLayoutName,
          mobileConfirmed, nameConfirmed, titleConfirmed);
    }
    // The int ID becomes a name such as beltatia.alborg.chemist:id/title_confirmed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
