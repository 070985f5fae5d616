/*
 * Binds the views of the fragment_add_patient layout: a floating action button, a search button,
 * four text fields, a results list and the included steppers and toolbar sections. Both inflate
 * overloads funnel into bind, which resolves each child by ID in a fixed order and either builds
 * an instance with every field set or throws on the first absent view. Callers hold the returned
 * object and read its public fields; getRoot hands the top-level CoordinatorLayout to the
 * fragment.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import beltatia.alborg.chemist.R;

/**
 * All view references are final and fixed at construction, so one instance describes exactly one
 * inflated view tree and is never re-pointed at another.
 */
public final class FragmentAddPatientBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton AddPatientfab;

  @NonNull
  public final AppCompatButton bPatientSearch;

  @NonNull
  public final EditText etPatientFName;

  @NonNull
  public final EditText etPatientLName;

  @NonNull
  public final EditText etPatientSName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SteppersBinding steppers;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reachable only through bind, which calls it only after every lookup has succeeded, so none of
   * the stored references can be null.
   */
  private FragmentAddPatientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton AddPatientfab, @NonNull AppCompatButton bPatientSearch,
      @NonNull EditText etPatientFName, @NonNull EditText etPatientLName,
      @NonNull EditText etPatientSName, @NonNull EditText etPhone, @NonNull RecyclerView rvSearch,
      @NonNull SteppersBinding steppers, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.AddPatientfab = AddPatientfab;
    this.bPatientSearch = bPatientSearch;
    this.etPatientFName = etPatientFName;
    this.etPatientLName = etPatientLName;
    this.etPatientSName = etPatientSName;
    this.etPhone = etPhone;
    this.rvSearch = rvSearch;
    this.steppers = steppers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is neither attached nor given layout parameters
   * from any container.
   */
  @NonNull
  public static FragmentAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is called with false on purpose, so it returns the new layout itself instead
   * of parent. The view is then added by hand only when asked. A true attachToParent with a null
   * parent fails at addView with NullPointerException.
   */
  @NonNull
  public static FragmentAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPatientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups stop at the first absent view. For example, if both etPatientLName and etPhone
    // are missing, only etPatientLName is named in the exception, because the break comes before
    // etPhone is searched.
    missingId: {
      id = R.id.AddPatientfab;
      FloatingActionButton AddPatientfab = ViewBindings.findChildViewById(rootView, id);
      if (AddPatientfab == null) {
        break missingId;
      }

      id = R.id.bPatientSearch;
      AppCompatButton bPatientSearch = ViewBindings.findChildViewById(rootView, id);
      if (bPatientSearch == null) {
        break missingId;
      }

      id = R.id.etPatientFName;
      EditText etPatientFName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientFName == null) {
        break missingId;
      }

      id = R.id.etPatientLName;
      EditText etPatientLName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientLName == null) {
        break missingId;
      }

      id = R.id.etPatientSName;
      EditText etPatientSName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientSName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.steppers;
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // steppers and toolbar are included layouts, so each one gets its own binding object rather
      // than being stored as a raw View.
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentAddPatientBinding((CoordinatorLayout) rootView, AddPatientfab,
          bPatientSearch, etPatientFName, etPatientLName, etPatientSName, etPhone, rvSearch,
          binding_steppers, binding_toolbar);
    }
    // At this point id is the ID whose lookup returned null. getResourceName turns it into a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
