/*
 * Binds content_activity_visit_preparations: a LinearLayout root with an AppCompatButton, a
 * RecyclerView and a TextView. The IDs SaveBCBt, rvTests2 and tvDetailsEditPrice2 are the same
 * R.id constants the ppbc binding uses, but here the button is typed AppCompatButton. inflate
 * builds the tree, and bind checks the three IDs in order before constructing the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ContentActivityVisitPreparationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton SaveBCBt;

  @NonNull
  public final RecyclerView rvTests2;

  @NonNull
  public final TextView tvDetailsEditPrice2;

  private ContentActivityVisitPreparationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton SaveBCBt, @NonNull RecyclerView rvTests2,
      @NonNull TextView tvDetailsEditPrice2) {
    this.rootView = rootView;
    this.SaveBCBt = SaveBCBt;
    this.rvTests2 = rvTests2;
    this.tvDetailsEditPrice2 = tvDetailsEditPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityVisitPreparationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityVisitPreparationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, and any attaching is done by hand below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.content_activity_visit_preparations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityVisitPreparationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.SaveBCBt;
      // findChildViewById is generic, and its result is cast to AppCompatButton on assignment. A
      // view with this ID of a type that is not an AppCompatButton throws ClassCastException
      // instead of taking the missing-view path.
      AppCompatButton SaveBCBt = ViewBindings.findChildViewById(rootView, id);
      if (SaveBCBt == null) {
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

      // The cast expects a LinearLayout root. Any other type throws ClassCastException after the
      // three lookups pass.
      return new ContentActivityVisitPreparationsBinding((LinearLayout) rootView, SaveBCBt,
          rvTests2, tvDetailsEditPrice2);
    }
    // Only reached after a break, so id is the first of the three IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
