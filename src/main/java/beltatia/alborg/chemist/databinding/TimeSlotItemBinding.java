/*
 * Binds the time_slot_item layout, a ConstraintLayout root with radiobutton1 and a text view bound
 * from the time_slot id. Both inflate overloads inflate the layout and pass it to bind. The root
 * serves both as getRoot() and as the constrainLayoutSchedule field; the two children are looked
 * up and checked for null.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either one affect the same view.
   */
  @NonNull
  public final ConstraintLayout constrainLayoutSchedule;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final TextView timeSlot;

  /**
   * Private, so instances come only from bind.
   */
  private TimeSlotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainLayoutSchedule, @NonNull RadioButton radiobutton1,
      @NonNull TextView timeSlot) {
    this.rootView = rootView;
    this.constrainLayoutSchedule = constrainLayoutSchedule;
    this.radiobutton1 = radiobutton1;
    this.timeSlot = timeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    // The root view itself doubles as constrainLayoutSchedule; the other children
    // are looked up and the first one missing is reported by its id.
    ConstraintLayout constrainLayoutSchedule = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before radiobutton1 is searched for.
    int id;
    missingId: {
      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      // The resource id is time_slot while the field is timeSlot, so renaming one does not rename
      // the other.
      id = R.id.time_slot;
      TextView timeSlot = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the result is the same object as
      // constrainLayoutSchedule.
      return new TimeSlotItemBinding((ConstraintLayout) rootView, constrainLayoutSchedule,
          radiobutton1, timeSlot);
    }
    // Reached only by a break, with id holding the id of radiobutton1 or time_slot, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
