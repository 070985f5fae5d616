/*
 * Binds the adapter_profile_recomendation_item layout, a CardView root holding two text views, a
 * CheckBox and a ConstraintLayout, to typed fields. Both inflate overloads lead to bind, which
 * looks up the four children in order and throws a NullPointerException naming the first missing
 * one. The CardView cast of the root happens only after all four are found.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class AdapterProfileRecomendationItemBinding implements ViewBinding {
    public final TextView profileName;
    public final TextView profileTests;
    private final CardView rootView;
    /**
     * The CheckBox widget itself; the binding keeps no checked state of its own.
     */
    public final CheckBox selected;
    public final ConstraintLayout skeletonLayout;

    private AdapterProfileRecomendationItemBinding(CardView cardView, TextView textView, TextView textView2, CheckBox checkBox, ConstraintLayout constraintLayout) {
        this.rootView = cardView;
        this.profileName = textView;
        this.profileTests = textView2;
        this.selected = checkBox;
        this.skeletonLayout = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static AdapterProfileRecomendationItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly; with a parent and attachToParent false, the parent only
     * supplies layout params for the CardView root.
     */
    public static AdapterProfileRecomendationItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_profile_recomendation_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i follows each lookup so the message names the right id. For example, if profileName and
     * profileTests are found but selected is not, i is R.id.selected and the throw reports that
     * resource name.
     */
    public static AdapterProfileRecomendationItemBinding bind(View view) {
        int i = R.id.profileName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.profileName);
        if (textView != null) {
            i = R.id.profileTests;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.profileTests);
            if (textView2 != null) {
                i = R.id.selected;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.selected);
                if (checkBox != null) {
                    i = R.id.skeletonLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.skeletonLayout);
                    if (constraintLayout != null) {
                        return new AdapterProfileRecomendationItemBinding((CardView) view, textView, textView2, checkBox, constraintLayout);
                    }
                }
            }
        }
        // getResourceName converts the integer id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
