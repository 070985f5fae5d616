/*
 * Binds the fragment_submission layout, rooted in a LinearLayout, exposing two EditText fields, a
 * button, and the included steppers and toolbar layouts as nested bindings. bind resolves the five
 * ids in order, wraps the two included roots with their own bind methods, and throws naming the
 * first id it cannot find.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ETOldBookingNumber;

  @NonNull
  public final EditText ETinsurancenumber;

  @NonNull
  public final AppCompatButton bAddVisit;

  /**
   * Nested binding over the included steppers view. Callers reach its inner views through this
   * object.
   */
  @NonNull
  public final SteppersBinding steppers;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ETOldBookingNumber, @NonNull EditText ETinsurancenumber,
      @NonNull AppCompatButton bAddVisit, @NonNull SteppersBinding steppers,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ETOldBookingNumber = ETOldBookingNumber;
    this.ETinsurancenumber = ETinsurancenumber;
    this.bAddVisit = bAddVisit;
    this.steppers = steppers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller must add getRoot() to a container itself if it needs
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes layout parameters here. Attachment happens after
    // inflation, so the returned view is the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens only after all five lookups pass.
   */
  @NonNull
  public static FragmentSubmissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ETOldBookingNumber;
      EditText ETOldBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (ETOldBookingNumber == null) {
        break missingId;
      }

      id = R.id.ETinsurancenumber;
      EditText ETinsurancenumber = ViewBindings.findChildViewById(rootView, id);
      if (ETinsurancenumber == null) {
        break missingId;
      }

      id = R.id.bAddVisit;
      AppCompatButton bAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (bAddVisit == null) {
        break missingId;
      }

      id = R.id.steppers;
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar lookup, so a missing toolbar discards this
      // steppers binding.
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentSubmissionBinding((LinearLayout) rootView, ETOldBookingNumber,
          ETinsurancenumber, bAddVisit, binding_steppers, binding_toolbar);
    }
    // id is the last one assigned before the break. For example, with ETinsurancenumber missing
    // the message names that id, never bAddVisit or later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
