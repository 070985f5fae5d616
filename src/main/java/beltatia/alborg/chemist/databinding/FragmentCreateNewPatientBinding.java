/*
 * Gives R.layout.fragment_create_new_patient typed access to a CoordinatorLayout root with text
 * inputs, two Spinners, a submit button and two included layouts. inflate builds the tree and
 * passes it to bind, which checks each required id in turn and wraps the included steppers and
 * toolbar views in their own binding classes. It then calls the private constructor. Callers get
 * either a binding with every field set or a NullPointerException naming the missing id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentCreateNewPatientBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton bSubmit;

  @NonNull
  public final EditText etPatientAdress;

  @NonNull
  public final EditText etPatientBirthDate;

  /**
   * Typed as AppCompatEditText, unlike the other inputs, so the view under this id must be of that
   * type; a plain EditText there would fail with ClassCastException in bind rather than with the
   * missing-id message.
   */
  @NonNull
  public final AppCompatEditText etPatientFName;

  @NonNull
  public final EditText etPatientLName;

  @NonNull
  public final EditText etPatientMobile;

  @NonNull
  public final EditText etPatientSName;

  @NonNull
  public final Spinner pGender;

  @NonNull
  public final Spinner patientTitleSpinner;

  /**
   * Nested bindings rather than views: bind finds the include roots under R.id.steppers and
   * R.id.toolbar and wraps them with SteppersBinding.bind and ToolbarBinding.bind.
   */
  @NonNull
  public final SteppersBinding steppers;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentCreateNewPatientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton bSubmit, @NonNull EditText etPatientAdress,
      @NonNull EditText etPatientBirthDate, @NonNull AppCompatEditText etPatientFName,
      @NonNull EditText etPatientLName, @NonNull EditText etPatientMobile,
      @NonNull EditText etPatientSName, @NonNull Spinner pGender,
      @NonNull Spinner patientTitleSpinner, @NonNull SteppersBinding steppers,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etPatientAdress = etPatientAdress;
    this.etPatientBirthDate = etPatientBirthDate;
    this.etPatientFName = etPatientFName;
    this.etPatientLName = etPatientLName;
    this.etPatientMobile = etPatientMobile;
    this.etPatientSName = etPatientSName;
    this.pGender = pGender;
    this.patientTitleSpinner = patientTitleSpinner;
    this.steppers = steppers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater apply the root's layout params without attaching it; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_new_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPatientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven ids are checked, from bSubmit to toolbar; if etPatientMobile and pGender are both
      // missing, id still holds R.id.etPatientMobile when the block is left, so only that one is
      // reported.
      id = R.id.bSubmit;
      AppCompatButton bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.etPatientAdress;
      EditText etPatientAdress = ViewBindings.findChildViewById(rootView, id);
      if (etPatientAdress == null) {
        break missingId;
      }

      id = R.id.etPatientBirthDate;
      EditText etPatientBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etPatientBirthDate == null) {
        break missingId;
      }

      id = R.id.etPatientFName;
      AppCompatEditText etPatientFName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientFName == null) {
        break missingId;
      }

      id = R.id.etPatientLName;
      EditText etPatientLName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientLName == null) {
        break missingId;
      }

      id = R.id.etPatientMobile;
      EditText etPatientMobile = ViewBindings.findChildViewById(rootView, id);
      if (etPatientMobile == null) {
        break missingId;
      }

      id = R.id.etPatientSName;
      EditText etPatientSName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientSName == null) {
        break missingId;
      }

      id = R.id.pGender;
      Spinner pGender = ViewBindings.findChildViewById(rootView, id);
      if (pGender == null) {
        break missingId;
      }

      id = R.id.patientTitleSpinner;
      Spinner patientTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (patientTitleSpinner == null) {
        break missingId;
      }

      id = R.id.steppers;
      // Found as a plain View; SteppersBinding.bind then receives it, so the steppers field holds
      // that binding, not the view.
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast only after every lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-id NullPointerException.
      return new FragmentCreateNewPatientBinding((CoordinatorLayout) rootView, bSubmit,
          etPatientAdress, etPatientBirthDate, etPatientFName, etPatientLName, etPatientMobile,
          etPatientSName, pGender, patientTitleSpinner, binding_steppers, binding_toolbar);
    }
    // Reached only through a break; getResourceName converts the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
