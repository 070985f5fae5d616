/*
 * Binds the adapter_recomended_test layout, a ConstraintLayout root with an ImageView and two
 * TextViews, to typed fields. bind checks imgView, tvTestInfo and tvTestName in that order and
 * builds the instance only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class AdapterRecomendedTestBinding implements ViewBinding {
    public final ImageView imgView;
    private final ConstraintLayout rootView;
    public final TextView tvTestInfo;
    public final TextView tvTestName;

    /**
     * Argument order is image, info, name; swapping the two TextView parameters would still
     * compile but bind the fields to the wrong views.
     */
    private AdapterRecomendedTestBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.imgView = imageView;
        this.tvTestInfo = textView;
        this.tvTestName = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AdapterRecomendedTestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached and added by hand when attachToParent is true, so a null
     * parent is only allowed with false.
     */
    public static AdapterRecomendedTestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_recomended_test, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AdapterRecomendedTestBinding bind(View view) {
        int i = R.id.imgView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgView);
        if (imageView != null) {
            i = R.id.tvTestInfo;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTestInfo);
            if (textView != null) {
                i = R.id.tvTestName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTestName);
                if (textView2 != null) {
                    return new AdapterRecomendedTestBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        // Reached from any failed check; if only tvTestName is absent, i is R.id.tvTestName here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
