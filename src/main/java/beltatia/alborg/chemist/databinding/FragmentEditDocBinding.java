/*
 * Gives typed access to the views of the fragment_edit_doc layout, whose root is a FrameLayout.
 * Both inflate overloads inflate that layout and pass the result to bind. bind looks up each
 * required child by id in field order, converts the toolbar child into a ToolbarBinding, and stops
 * at the first id it cannot find. getRoot returns the same FrameLayout on every call.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentEditDocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton bConfirmEdit;

  @NonNull
  public final ImageButton docSearch;

  @NonNull
  public final LinearLayout editDocLayout;

  @NonNull
  public final LinearLayout editField;

  @NonNull
  public final EditText etDoctorName;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * A nested binding: bind hands the view with id toolbar to ToolbarBinding.bind and stores what
   * that returns.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoVisit;

  /**
   * Private, so the only route to an instance is bind, after all eight children were found.
   */
  private FragmentEditDocBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton bConfirmEdit, @NonNull ImageButton docSearch,
      @NonNull LinearLayout editDocLayout, @NonNull LinearLayout editField,
      @NonNull EditText etDoctorName, @NonNull RecyclerView rvSearch,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoVisit) {
    this.rootView = rootView;
    this.bConfirmEdit = bConfirmEdit;
    this.docSearch = docSearch;
    this.editDocLayout = editDocLayout;
    this.editField = editField;
    this.etDoctorName = etDoctorName;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
    this.tvNoVisit = tvNoVisit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the FrameLayout root; a true value
    // here would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_edit_doc, parent, false);
    // Manual attachment; a true attachToParent with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds the failing id. With
    // bConfirmEdit present and docSearch absent, id is docSearch when the block exits, and the
    // exception names that view.
    missingId: {
      id = R.id.bConfirmEdit;
      AppCompatButton bConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (bConfirmEdit == null) {
        break missingId;
      }

      id = R.id.docSearch;
      ImageButton docSearch = ViewBindings.findChildViewById(rootView, id);
      if (docSearch == null) {
        break missingId;
      }

      id = R.id.edit_doc_layout;
      LinearLayout editDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDocLayout == null) {
        break missingId;
      }

      id = R.id.editField;
      LinearLayout editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.etDoctorName;
      EditText etDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorName == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before tvNoVisit is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoVisit;
      TextView tvNoVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVisit == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentEditDocBinding((FrameLayout) rootView, bConfirmEdit, docSearch,
          editDocLayout, editField, etDoctorName, rvSearch, binding_toolbar, tvNoVisit);
    }
    // Only a break reaches here; the resource name makes the failure message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
