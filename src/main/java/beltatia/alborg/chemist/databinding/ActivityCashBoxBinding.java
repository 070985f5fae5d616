/*
 * Binds the cash-box activity layout. inflate builds the view tree from R.layout.activity_cash_box
 * and always ends in bind, which finds a fragment container and a toolbar under a ConstraintLayout
 * root and wraps them. The toolbar child goes on to ToolbarBinding.bind, so its own fields are
 * resolved there.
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

public final class ActivityCashBoxBinding implements ViewBinding {
    public final FragmentContainerView navHostFragment;
    private final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    private ActivityCashBoxBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ToolbarBinding toolbarBinding) {
        this.rootView = constraintLayout;
        this.navHostFragment = fragmentContainerView;
        this.toolbar = toolbarBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCashBoxBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so layout params still come from viewGroup. It
     * is then added by hand only when attachToParent is true, and in that case viewGroup must be
     * non-null.
     */
    public static ActivityCashBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_cash_box, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityCashBoxBinding bind(View view) {
        // i holds the id of the lookup in progress, so the exception names the first view not
        // found. For example, if only nav_host_fragment exists, the message names toolbar.
        int i = R.id.nav_host_fragment;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (fragmentContainerView != null) {
            i = R.id.toolbar;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (findChildViewById != null) {
                return new ActivityCashBoxBinding((ConstraintLayout) view, fragmentContainerView, ToolbarBinding.bind(findChildViewById));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
