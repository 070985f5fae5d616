/*
 * Binds the steppers layout: seven ImageViews whose names end in FragmentID, five plain Views
 * named line2 through line6, and setppers, which is the LinearLayout root itself. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up all twelve children in a fixed
 * order and stops at the first one missing. Because setppers and rootView hold the same object,
 * getRoot() and the setppers field are interchangeable.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class SteppersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView AddCustomerFragmentID;

  @NonNull
  public final ImageView AddDoctorFragmentID;

  @NonNull
  public final ImageView AddPatientFragmentID;

  @NonNull
  public final ImageView AddProfileFragmentID;

  @NonNull
  public final ImageView AddServiceFragmentID;

  @NonNull
  public final ImageView AddTestFragmentID;

  @NonNull
  public final ImageView ScheduleFragmentID;

  /**
   * The line fields start at line2; no line1 is bound.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout setppers;

  /**
   * Many arguments of the same type sit next to each other, so a swapped order in bind would still
   * compile. Keep this order matched to the call in bind.
   */
  private SteppersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView AddCustomerFragmentID, @NonNull ImageView AddDoctorFragmentID,
      @NonNull ImageView AddPatientFragmentID, @NonNull ImageView AddProfileFragmentID,
      @NonNull ImageView AddServiceFragmentID, @NonNull ImageView AddTestFragmentID,
      @NonNull ImageView ScheduleFragmentID, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull LinearLayout setppers) {
    this.rootView = rootView;
    this.AddCustomerFragmentID = AddCustomerFragmentID;
    this.AddDoctorFragmentID = AddDoctorFragmentID;
    this.AddPatientFragmentID = AddPatientFragmentID;
    this.AddProfileFragmentID = AddProfileFragmentID;
    this.AddServiceFragmentID = AddServiceFragmentID;
    this.AddTestFragmentID = AddTestFragmentID;
    this.ScheduleFragmentID = ScheduleFragmentID;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.setppers = setppers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SteppersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteppersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params. With attachToParent true, addView attaches the root,
    // and a null parent throws there.
    View root = inflater.inflate(R.layout.steppers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteppersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The images are checked first, in alphabetical order, then line2 through line6. Example: if
      // AddPatientFragmentID and line4 are both absent, the break happens with id set to
      // R.id.AddPatientFragmentID, so only that id is reported and line4 is never searched for.
      id = R.id.AddCustomerFragmentID;
      ImageView AddCustomerFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (AddCustomerFragmentID == null) {
        break missingId;
      }

      id = R.id.AddDoctorFragmentID;
      ImageView AddDoctorFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (AddDoctorFragmentID == null) {
        break missingId;
      }

      id = R.id.AddPatientFragmentID;
      ImageView AddPatientFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (AddPatientFragmentID == null) {
        break missingId;
      }

      id = R.id.AddProfileFragmentID;
      ImageView AddProfileFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (AddProfileFragmentID == null) {
        break missingId;
      }

      id = R.id.AddServiceFragmentID;
      ImageView AddServiceFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (AddServiceFragmentID == null) {
        break missingId;
      }

      id = R.id.AddTestFragmentID;
      ImageView AddTestFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (AddTestFragmentID == null) {
        break missingId;
      }

      id = R.id.ScheduleFragmentID;
      ImageView ScheduleFragmentID = ViewBindings.findChildViewById(rootView, id);
      if (ScheduleFragmentID == null) {
        break missingId;
      }

      id = R.id.line2;
      // Typed as plain View, so any widget carrying this id passes, whereas the image lookups cast
      // to ImageView and throw ClassCastException on a view of another type.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups succeed, so a root that is not a LinearLayout
      // gives ClassCastException and not the missing-id message.
      LinearLayout setppers = (LinearLayout) rootView;

      return new SteppersBinding((LinearLayout) rootView, AddCustomerFragmentID,
          AddDoctorFragmentID, AddPatientFragmentID, AddProfileFragmentID, AddServiceFragmentID,
          AddTestFragmentID, ScheduleFragmentID, line2, line3, line4, line5, line6, setppers);
    }
    // Reached only by a break, with id holding the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
