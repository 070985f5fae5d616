/*
 * Wraps the activity_external_upload layout, whose root is a ConstraintLayout, without binding any
 * child views, so getRoot is its only accessor.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import beltatia.alborg.chemist.R;

import java.util.Objects;

public final class ActivityExternalUploadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityExternalUploadBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityExternalUploadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent is applied by hand after inflation, so a true value with a null parent fails
     * at addView.
     */
    public static ActivityExternalUploadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_external_upload, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Rejects a null view with a NullPointerException whose message is "rootView", then casts; a
     * root of another type throws ClassCastException.
     */
    public static ActivityExternalUploadBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ActivityExternalUploadBinding((ConstraintLayout) view);
    }
}
