/*
 * Binds the views of the fragment_add_services layout: two text fields, a confirm button, a
 * services list, a plain todayReport button and the included steppers and toolbar. Both inflate
 * overloads lead to bind, which checks each child in a fixed order and returns a fully populated
 * instance or throws. The fields are public and final, so callers read them directly for the
 * lifetime of the inflated view tree.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentAddServicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText ETDeliveryCode;

  @NonNull
  public final EditText ETParentVisitNumber;

  @NonNull
  public final AppCompatButton bConfirm;

  @NonNull
  public final RecyclerView rvServicesList;

  @NonNull
  public final SteppersBinding steppers;

  @NonNull
  public final Button todayReport;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only bind calls this, after all its null checks, so every field is non-null when an instance
   * exists.
   */
  private FragmentAddServicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText ETDeliveryCode, @NonNull EditText ETParentVisitNumber,
      @NonNull AppCompatButton bConfirm, @NonNull RecyclerView rvServicesList,
      @NonNull SteppersBinding steppers, @NonNull Button todayReport,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ETDeliveryCode = ETDeliveryCode;
    this.ETParentVisitNumber = ETParentVisitNumber;
    this.bConfirm = bConfirm;
    this.rvServicesList = rvServicesList;
    this.steppers = steppers;
    this.todayReport = todayReport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentAddServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView makes the method return the layout's root in
   * both cases, instead of the parent that an attaching inflate would return. attachToParent true
   * requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAddServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Children are searched in the order written, and the first null ends the search. If both
    // bConfirm and todayReport are absent, only bConfirm is reported.
    missingId: {
      id = R.id.ETDeliveryCode;
      EditText ETDeliveryCode = ViewBindings.findChildViewById(rootView, id);
      if (ETDeliveryCode == null) {
        break missingId;
      }

      id = R.id.ETParentVisitNumber;
      EditText ETParentVisitNumber = ViewBindings.findChildViewById(rootView, id);
      if (ETParentVisitNumber == null) {
        break missingId;
      }

      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.rvServicesList;
      RecyclerView rvServicesList = ViewBindings.findChildViewById(rootView, id);
      if (rvServicesList == null) {
        break missingId;
      }

      id = R.id.steppers;
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // The steppers binding is built before todayReport is checked, so a missing todayReport or
      // toolbar discards it and throws.
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      // todayReport is typed as a plain Button, unlike the AppCompatButton used for bConfirm.
      id = R.id.todayReport;
      Button todayReport = ViewBindings.findChildViewById(rootView, id);
      if (todayReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast fails with ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentAddServicesBinding((CoordinatorLayout) rootView, ETDeliveryCode,
          ETParentVisitNumber, bConfirm, rvServicesList, binding_steppers, todayReport,
          binding_toolbar);
    }
    // id is the ID whose lookup came back null. Its resource name, of the form package:id/entry,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
