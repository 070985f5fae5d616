/*
 * Binds the fragment_set_test_ag_results layout, rooted in a ConstraintLayout, to ten typed view
 * fields: a button, five text views, a radio group, two radio buttons and a Toolbar. The inflate
 * overloads inflate that layout and delegate to bind. bind looks each id up in order and either
 * builds the object or throws naming the first missing one. No included layout appears here, so no
 * nested binding is built.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentSetTestAgResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  /**
   * Held separately from resRadioGroup. The binding does not check that this button sits inside
   * that group, only that a view with its id exists under the root.
   */
  @NonNull
  public final RadioButton negRadioButton;

  @NonNull
  public final TextView patName;

  @NonNull
  public final TextView patNameLbl;

  @NonNull
  public final RadioButton posRadioButton;

  @NonNull
  public final TextView resHint;

  @NonNull
  public final RadioGroup resRadioGroup;

  /**
   * The appcompat Toolbar itself, found under the id title, not a ToolbarBinding wrapper.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final TextView tstId;

  @NonNull
  public final TextView tstIdLbl;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentSetTestAgResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btn, @NonNull RadioButton negRadioButton, @NonNull TextView patName,
      @NonNull TextView patNameLbl, @NonNull RadioButton posRadioButton, @NonNull TextView resHint,
      @NonNull RadioGroup resRadioGroup, @NonNull Toolbar title, @NonNull TextView tstId,
      @NonNull TextView tstIdLbl) {
    this.rootView = rootView;
    this.btn = btn;
    this.negRadioButton = negRadioButton;
    this.patName = patName;
    this.patNameLbl = patNameLbl;
    this.posRadioButton = posRadioButton;
    this.resHint = resHint;
    this.resRadioGroup = resRadioGroup;
    this.title = title;
    this.tstId = tstId;
    this.tstIdLbl = tstIdLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root is detached.
   */
  @NonNull
  public static FragmentSetTestAgResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTestAgResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_set_test_ag_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. A view of another type fails the final
   * cast even when every lookup succeeds.
   */
  @NonNull
  public static FragmentSetTestAgResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.negRadioButton;
      RadioButton negRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (negRadioButton == null) {
        break missingId;
      }

      id = R.id.patName;
      TextView patName = ViewBindings.findChildViewById(rootView, id);
      if (patName == null) {
        break missingId;
      }

      id = R.id.patNameLbl;
      TextView patNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (patNameLbl == null) {
        break missingId;
      }

      id = R.id.posRadioButton;
      RadioButton posRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (posRadioButton == null) {
        break missingId;
      }

      id = R.id.resHint;
      TextView resHint = ViewBindings.findChildViewById(rootView, id);
      if (resHint == null) {
        break missingId;
      }

      id = R.id.resRadioGroup;
      RadioGroup resRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (resRadioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById returns its result as the declared type, so a view with this id of a
      // different class throws ClassCastException at this assignment.
      Toolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tstId;
      TextView tstId = ViewBindings.findChildViewById(rootView, id);
      if (tstId == null) {
        break missingId;
      }

      id = R.id.tstIdLbl;
      TextView tstIdLbl = ViewBindings.findChildViewById(rootView, id);
      if (tstIdLbl == null) {
        break missingId;
      }

      return new FragmentSetTestAgResultsBinding((ConstraintLayout) rootView, btn, negRadioButton,
          patName, patNameLbl, posRadioButton, resHint, resRadioGroup, title, tstId, tstIdLbl);
    }
    // Example: if btn through patName are found but patNameLbl is not, id equals R.id.patNameLbl
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
