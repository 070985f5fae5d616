/*
 * Binds the add-booking-services fragment layout, rooted in a FrameLayout, to typed fields for
 * seven views plus an included toolbar held as a ToolbarBinding. Both inflate overloads create the
 * tree and pass it to bind. bind walks the ids in declaration order and binds the toolbar as soon
 * as its include root is found. It builds the binding only after every lookup succeeds, and a
 * missing view ends the walk with a NullPointerException carrying that view's resource name.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentAddBookingServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addServicesLayout;

  @NonNull
  public final AppCompatButton bConfirmAdd;

  @NonNull
  public final EditText deliveryCode;

  @NonNull
  public final LinearLayout editField;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final EditText searchEditText;

  /**
   * Nested binding for the included toolbar layout, whose inner views are reached through this
   * field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoVisit;

  private FragmentAddBookingServicesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addServicesLayout, @NonNull AppCompatButton bConfirmAdd,
      @NonNull EditText deliveryCode, @NonNull LinearLayout editField,
      @NonNull RecyclerView rvServices, @NonNull EditText searchEditText,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoVisit) {
    this.rootView = rootView;
    this.addServicesLayout = addServicesLayout;
    this.bConfirmAdd = bConfirmAdd;
    this.deliveryCode = deliveryCode;
    this.editField = editField;
    this.rvServices = rvServices;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.tvNoVisit = tvNoVisit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBookingServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBookingServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that it returns the inflated FrameLayout root.
    // With true it would return parent, and bind would look up ids beneath the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_booking_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBookingServicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      // The resource id add_services_layout is bound to the field addServicesLayout.
      id = R.id.add_services_layout;
      LinearLayout addServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addServicesLayout == null) {
        break missingId;
      }

      id = R.id.bConfirmAdd;
      AppCompatButton bConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmAdd == null) {
        break missingId;
      }

      id = R.id.deliveryCode;
      EditText deliveryCode = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCode == null) {
        break missingId;
      }

      id = R.id.editField;
      LinearLayout editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before tvNoVisit is checked. A layout lacking only tvNoVisit
      // therefore still binds the toolbar and then throws, with id left as R.id.tvNoVisit for the
      // message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoVisit;
      TextView tvNoVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVisit == null) {
        break missingId;
      }

      // All eight arguments are non-null at this point, since each lookup above exits the block on
      // null.
      return new FragmentAddBookingServicesBinding((FrameLayout) rootView, addServicesLayout,
          bConfirmAdd, deliveryCode, editField, rvServices, searchEditText, binding_toolbar, tvNoVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
