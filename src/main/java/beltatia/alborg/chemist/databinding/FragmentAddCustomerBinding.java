/*
 * Binds the add-customer fragment layout, rooted in a CoordinatorLayout, to a confirm button, a
 * search field and icon, a search row, two Spinners, a Switch, and two included layouts held as
 * nested bindings, SteppersBinding and ToolbarBinding. bind resolves the ids in declaration order
 * and hands each include root to its own binding's bind as soon as it is found. The binding is
 * built only after the ninth lookup. The first missing view instead ends bind with a
 * NullPointerException naming that id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentAddCustomerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton bCustomerConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearchCustomer;

  @NonNull
  public final Spinner sCustomerList;

  @NonNull
  public final Spinner sCustomerPatientType;

  /**
   * Nested binding for the included steppers layout; its children are reached through this field
   * rather than looked up here.
   */
  @NonNull
  public final SteppersBinding steppers;

  /**
   * Typed as the framework android.widget.Switch. If the layout element at this id were a class
   * not extending it, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Switch switchNormalPatient;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentAddCustomerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton bCustomerConfirm, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutSearchCustomer,
      @NonNull Spinner sCustomerList, @NonNull Spinner sCustomerPatientType,
      @NonNull SteppersBinding steppers, @NonNull Switch switchNormalPatient,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bCustomerConfirm = bCustomerConfirm;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearchCustomer = layoutSearchCustomer;
    this.sCustomerList = sCustomerList;
    this.sCustomerPatientType = sCustomerPatientType;
    this.steppers = steppers;
    this.switchNormalPatient = switchNormalPatient;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the CoordinatorLayout root itself.
    // Attaching is done by hand afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.bCustomerConfirm;
      AppCompatButton bCustomerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bCustomerConfirm == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchCustomer;
      LinearLayout layoutSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCustomer == null) {
        break missingId;
      }

      id = R.id.sCustomerList;
      Spinner sCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (sCustomerList == null) {
        break missingId;
      }

      id = R.id.sCustomerPatientType;
      Spinner sCustomerPatientType = ViewBindings.findChildViewById(rootView, id);
      if (sCustomerPatientType == null) {
        break missingId;
      }

      id = R.id.steppers;
      // Looked up as a plain View because the include root is not kept; only the SteppersBinding
      // built from it is stored.
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence. If switchNormalPatient or toolbar turns out to be
      // missing afterwards, the steppers are already bound but the whole call still fails.
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      id = R.id.switchNormalPatient;
      Switch switchNormalPatient = ViewBindings.findChildViewById(rootView, id);
      if (switchNormalPatient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The two nested bindings, not the include root views, are passed in, to match the
      // SteppersBinding and ToolbarBinding fields.
      return new FragmentAddCustomerBinding((CoordinatorLayout) rootView, bCustomerConfirm,
          etSearch, ivSearch, layoutSearchCustomer, sCustomerList, sCustomerPatientType,
          binding_steppers, switchNormalPatient, binding_toolbar);
    }
    // getResourceName gives the full name in Android's package:type/entry form, so a missing
    // sCustomerList is reported with a name ending in id/sCustomerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
