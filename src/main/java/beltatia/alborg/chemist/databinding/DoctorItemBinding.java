/*
 * Binds the doctor item layout, rooted in a LinearLayout, to the TextViews tvDoctorID and tvTitle.
 * Passing a parent with attachToParent set to false gives the row layout parameters from that
 * parent without adding it. bind then resolves both children or throws.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoctorID;

  @NonNull
  public final TextView tvTitle;

  private DoctorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDoctorID,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDoctorID = tvDoctorID;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only place where child views are resolved, so both inflate paths and direct bind
    // calls go through the same checks.
    return bind(root);
  }

  @NonNull
  public static DoctorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.tvDoctorID;
      TextView tvDoctorID = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorID == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when tvDoctorID and tvTitle were both found. If either is
      // missing, the method ends in the NullPointerException below instead.
      return new DoctorItemBinding((LinearLayout) rootView, tvDoctorID, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
