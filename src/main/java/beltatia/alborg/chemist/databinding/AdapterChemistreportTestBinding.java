/*
 * Binds the adapter_chemistreport_test layout, a LinearLayout root with one required TextView,
 * itemName.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class AdapterChemistreportTestBinding implements ViewBinding {
    public final TextView itemName;
    private final LinearLayout rootView;

    private AdapterChemistreportTestBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.itemName = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterChemistreportTestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so bind receives the layout root; a true attachToParent then adds it to
     * the parent, which must not be null.
     */
    public static AdapterChemistreportTestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.adapter_chemistreport_test, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With only one child to find, no id variable is tracked and the throw names R.id.itemName
     * directly. The root is cast to LinearLayout only after itemName is found, so a missing child
     * is reported before a wrong root type.
     */
    public static AdapterChemistreportTestBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.itemName);
        if (textView != null) {
            return new AdapterChemistreportTestBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemName)));
    }
}
