/*
 * Wraps the activity_main layout's ConstraintLayout root and binds no children, so getRoot is the
 * only view it exposes.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import beltatia.alborg.chemist.R;

import java.util.Objects;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Private so that only bind creates instances.
     */
    private ActivityMainBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches; attachToParent only triggers a manual addView, which requires a
     * non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null view fails requireNonNull with the message "rootView"; a root that is not a
     * ConstraintLayout fails the cast.
     */
    public static ActivityMainBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ActivityMainBinding((ConstraintLayout) view);
    }
}
