/*
 * Binds the discount layout. bind casts the root to ConstraintLayout, finds the required
 * nav_host_fragment child and wraps both; otherwise it throws with the missing id's resource name.
 * inflate only creates the view tree and delegates to bind.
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

public final class ActivityDiscountBinding implements ViewBinding {
    /**
     * Holds the root itself, not a child, so mainConstraint and getRoot() return the same
     * ConstraintLayout.
     */
    public final ConstraintLayout mainConstraint;
    public final FragmentContainerView navHostFragment;
    private final ConstraintLayout rootView;

    private ActivityDiscountBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.mainConstraint = constraintLayout2;
        this.navHostFragment = fragmentContainerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDiscountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false during inflation. The view joins viewGroup only through addView when
     * attachToParent is true, which requires a non-null viewGroup.
     */
    public static ActivityDiscountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_discount, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityDiscountBinding bind(View view) {
        // The cast comes before the lookup, so a root of the wrong type fails with
        // ClassCastException before nav_host_fragment is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
        if (fragmentContainerView != null) {
            return new ActivityDiscountBinding(constraintLayout, constraintLayout, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment)));
    }
}
