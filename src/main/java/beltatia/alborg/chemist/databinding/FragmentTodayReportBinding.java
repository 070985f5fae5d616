/*
 * Gives typed access to the views of the fragment_today_report layout: a confirm Button, a date
 * EditText, a RecyclerView and an included toolbar. inflate builds the tree and hands it to bind,
 * which checks the four children in a fixed order. bind then wraps the toolbar view in a
 * ToolbarBinding and constructs this holder around the CoordinatorLayout root. The fields are
 * final, so a binding keeps the same view references for its whole life; a new inflate or bind is
 * needed to get a fresh tree.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentTodayReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final RecyclerView rvChemistVisits;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentTodayReportBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bConfirm,
      @NonNull EditText etFromDate, @NonNull RecyclerView rvChemistVisits,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.etFromDate = etFromDate;
    this.rvChemistVisits = rvChemistVisits;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the method return the
    // inflated root itself, whatever attachToParent is; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.bConfirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.rvChemistVisits;
      RecyclerView rvChemistVisits = ViewBindings.findChildViewById(rootView, id);
      if (rvChemistVisits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        // The toolbar is looked up as a plain View because it is handed to ToolbarBinding.bind,
        // and any exception thrown there is not caught by this method.
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs the layout root to be a CoordinatorLayout.
      return new FragmentTodayReportBinding((CoordinatorLayout) rootView, bConfirm, etFromDate,
          rvChemistVisits, binding_toolbar);
    }
    // Lookups run in a fixed order, so if both etFromDate and rvChemistVisits are missing, only
    // etFromDate is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
