/*
 * Binds the content_activity_ppbc layout: a LinearLayout root holding a Button, two TextViews and
 * a RecyclerView. inflate produces the tree, and bind looks up the four children by ID. It returns
 * a binding only when all four are present and otherwise throws a NullPointerException that names
 * the first missing ID.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ContentActivityPpbcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button SaveBCBt;

  @NonNull
  public final TextView patientName;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvTests2;

  @NonNull
  public final TextView tvDetailsEditPrice2;

  private ContentActivityPpbcBinding(@NonNull LinearLayout rootView, @NonNull Button SaveBCBt,
      @NonNull TextView patientName, @NonNull RecyclerView rvTests2,
      @NonNull TextView tvDetailsEditPrice2) {
    this.rootView = rootView;
    this.SaveBCBt = SaveBCBt;
    this.patientName = patientName;
    this.rvTests2 = rvTests2;
    this.tvDetailsEditPrice2 = tvDetailsEditPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityPpbcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityPpbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is returned. When attachToParent is true it is
    // added to parent next, which then must not be null.
    View root = inflater.inflate(R.layout.content_activity_ppbc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityPpbcBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.SaveBCBt;
      Button SaveBCBt = ViewBindings.findChildViewById(rootView, id);
      if (SaveBCBt == null) {
        break missingId;
      }

      // The layout ID patient_name maps to the camelCase field patientName, and the lookup uses
      // the layout spelling.
      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.rvTests2;
      RecyclerView rvTests2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTests2 == null) {
        break missingId;
      }

      id = R.id.tvDetailsEditPrice2;
      TextView tvDetailsEditPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsEditPrice2 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Another root type throws ClassCastException here
      // rather than the missing-view exception.
      return new ContentActivityPpbcBinding((LinearLayout) rootView, SaveBCBt, patientName,
          rvTests2, tvDetailsEditPrice2);
    }
    // id holds the ID whose lookup failed. With SaveBCBt present but rvTests2 absent, it equals
    // R.id.rvTests2 and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
