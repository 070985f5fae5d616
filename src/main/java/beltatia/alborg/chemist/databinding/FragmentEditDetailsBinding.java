/*
 * Binds the views of the fragment_edit_details layout to typed fields so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the inflate overloads, which both
 * end in bind, or passes an already inflated root straight to bind. bind resolves every required
 * child id once, wraps the toolbar child in its own ToolbarBinding, and builds a holder whose
 * fields are all final. getRoot then returns the ConstraintLayout root that the caller installs on
 * screen.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentEditDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDetailsEditAddTest;

  @NonNull
  public final TextView etDetailsEditCompany;

  @NonNull
  public final TextView etDetailsEditPatientName;

  @NonNull
  public final RadioGroup normalPatientRadioGroup;

  @NonNull
  public final RadioButton radioAlexCity;

  @NonNull
  public final RadioButton radioCairoPatients;

  @NonNull
  public final RadioButton radioCities;

  @NonNull
  public final RecyclerView rvDetailsEditTests;

  /**
   * Holds a nested binding rather than a View: bind passes the toolbar_edit_details view to
   * ToolbarBinding.bind, and that view's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarEditDetails;

  @NonNull
  public final TextView tvDetailsEditPrice;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; parameters follow the same order as the fields.
   */
  private FragmentEditDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDetailsEditAddTest, @NonNull TextView etDetailsEditCompany,
      @NonNull TextView etDetailsEditPatientName, @NonNull RadioGroup normalPatientRadioGroup,
      @NonNull RadioButton radioAlexCity, @NonNull RadioButton radioCairoPatients,
      @NonNull RadioButton radioCities, @NonNull RecyclerView rvDetailsEditTests,
      @NonNull ToolbarBinding toolbarEditDetails, @NonNull TextView tvDetailsEditPrice) {
    this.rootView = rootView;
    this.etDetailsEditAddTest = etDetailsEditAddTest;
    this.etDetailsEditCompany = etDetailsEditCompany;
    this.etDetailsEditPatientName = etDetailsEditPatientName;
    this.normalPatientRadioGroup = normalPatientRadioGroup;
    this.radioAlexCity = radioAlexCity;
    this.radioCairoPatients = radioCairoPatients;
    this.radioCities = radioCities;
    this.rvDetailsEditTests = rvDetailsEditTests;
    this.toolbarEditDetails = toolbarEditDetails;
    this.tvDetailsEditPrice = tvDetailsEditPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout parameters from any
    // parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout root rather than the parent; the parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_edit_details, parent, false);
    // Attachment is done by hand after inflation; passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the first view that was not found. For example, if etDetailsEditAddTest is found but
    // etDetailsEditCompany is absent, the block exits at the second lookup and the error names
    // etDetailsEditCompany.
    missingId: {
      id = R.id.etDetailsEditAddTest;
      // findChildViewById searches the root's descendants and returns null when the id is absent,
      // which is the only case that triggers a break.
      EditText etDetailsEditAddTest = ViewBindings.findChildViewById(rootView, id);
      if (etDetailsEditAddTest == null) {
        break missingId;
      }

      id = R.id.etDetailsEditCompany;
      TextView etDetailsEditCompany = ViewBindings.findChildViewById(rootView, id);
      if (etDetailsEditCompany == null) {
        break missingId;
      }

      id = R.id.etDetailsEditPatientName;
      TextView etDetailsEditPatientName = ViewBindings.findChildViewById(rootView, id);
      if (etDetailsEditPatientName == null) {
        break missingId;
      }

      id = R.id.normal_patient_radio_group;
      RadioGroup normalPatientRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalPatientRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_alex_city;
      RadioButton radioAlexCity = ViewBindings.findChildViewById(rootView, id);
      if (radioAlexCity == null) {
        break missingId;
      }

      id = R.id.radio_cairo_patients;
      RadioButton radioCairoPatients = ViewBindings.findChildViewById(rootView, id);
      if (radioCairoPatients == null) {
        break missingId;
      }

      id = R.id.radio_cities;
      RadioButton radioCities = ViewBindings.findChildViewById(rootView, id);
      if (radioCities == null) {
        break missingId;
      }

      id = R.id.rvDetailsEditTests;
      RecyclerView rvDetailsEditTests = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailsEditTests == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_details;
      View toolbarEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditDetails == null) {
        break missingId;
      }
      // The toolbar is bound before tvDetailsEditPrice is checked, and the constructor receives
      // the nested binding, not the raw view.
      ToolbarBinding binding_toolbarEditDetails = ToolbarBinding.bind(toolbarEditDetails);

      id = R.id.tvDetailsEditPrice;
      TextView tvDetailsEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsEditPrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentEditDetailsBinding((ConstraintLayout) rootView, etDetailsEditAddTest,
          etDetailsEditCompany, etDetailsEditPatientName, normalPatientRadioGroup, radioAlexCity,
          radioCairoPatients, radioCities, rvDetailsEditTests, binding_toolbarEditDetails,
          tvDetailsEditPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name in
    // package:type/entry form so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a partly filled binding, so every public
    // field is non-null once an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
