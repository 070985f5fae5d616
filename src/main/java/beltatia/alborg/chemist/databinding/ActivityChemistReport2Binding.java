/*
 * Binds the chemist-report layout, which has the same shape as the cash-box one: a
 * ConstraintLayout root holding a fragment container and an included toolbar. inflate builds the
 * tree from R.layout.activity_chemist_report2 and always passes it to bind, which resolves both
 * children or throws.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ActivityChemistReport2Binding implements ViewBinding {
    public final FragmentContainerView navHostFragment;
    private final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    private ActivityChemistReport2Binding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ToolbarBinding toolbarBinding) {
        this.rootView = constraintLayout;
        this.navHostFragment = fragmentContainerView;
        this.toolbar = toolbarBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChemistReport2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true and viewGroup is null, the call throws at addView. If
     * attachToParent is false, viewGroup only supplies layout params during inflation.
     */
    public static ActivityChemistReport2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_chemist_report2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityChemistReport2Binding bind(View view) {
        // Lookups run nav_host_fragment then toolbar, and i follows them, so the error names the
        // first missing view.
        int i = R.id.nav_host_fragment;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (fragmentContainerView != null) {
            i = R.id.toolbar;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (findChildViewById != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout
                // throws ClassCastException instead of the missing-view error.
                return new ActivityChemistReport2Binding((ConstraintLayout) view, fragmentContainerView, ToolbarBinding.bind(findChildViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
