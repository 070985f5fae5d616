/*
 * Binds the fragment_chemist_report2 layout, rooted in a CoordinatorLayout, to a confirm Button, a
 * date EditText, a RecyclerView and a nested ToolbarBinding. inflate produces the view tree and
 * hands its root to bind, which finds each child by id, wraps the toolbar view with
 * ToolbarBinding.bind, and constructs the object only after every lookup succeeds.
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

public final class FragmentChemistReport2Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button bConfirm;

    @NonNull
    public final EditText etFromDate;

    @NonNull
    public final RecyclerView rvChemistVisits;

    /**
     * Holds the nested binding made from the view under R.id.toolbar, not the View itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private FragmentChemistReport2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull Button bConfirm, @NonNull EditText etFromDate,
            @NonNull RecyclerView rvChemistVisits, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bConfirm = bConfirm;
        this.etFromDate = etFromDate;
        this.rvChemistVisits = rvChemistVisits;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The CoordinatorLayout root that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentChemistReport2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChemistReport2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and a true attachToParent with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_chemist_report2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChemistReport2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run as bConfirm, etFromDate, rvChemistVisits, toolbar; the first null breaks out
        // with id naming it.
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
            // Found as a plain View; the null check precedes ToolbarBinding.bind, so a missing
            // toolbar reports R.id.toolbar, while exceptions from bind itself propagate unchanged.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new FragmentChemistReport2Binding((CoordinatorLayout) rootView, bConfirm,
                    etFromDate, rvChemistVisits, binding_toolbar);
        }
        // For example, without rvChemistVisits two lookups pass, id stays R.id.rvChemistVisits,
        // the toolbar is never bound, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
