/*
 * Binds the activity_rejected_docs layout to typed fields: a date button, a linear layout, a
 * RecyclerView, the included toolbar and a text view. Both inflate overloads defer to bind, which
 * looks up the five required children in order and constructs the instance only when every lookup
 * succeeds. The root ConstraintLayout is kept only as rootView for getRoot. A missing child aborts
 * with a NullPointerException naming that child's resource.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ActivityRejectedDocsBinding implements ViewBinding {
    public final AppCompatButton bSelectDate;
    public final LinearLayout editDocLayout;
    public final RecyclerView rvSearch;
    /**
     * Cast from the bound view only at construction, so its type is not checked until all children
     * are found.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding wrapping the child found under R.id.toolbar.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvNoRejected;

    private ActivityRejectedDocsBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.bSelectDate = appCompatButton;
        this.editDocLayout = linearLayout;
        this.rvSearch = recyclerView;
        this.toolbar = toolbarBinding;
        this.tvNoRejected = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRejectedDocsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater's own attach flag is always false; attachToParent instead adds the view
     * afterwards, so a null parent with true throws at addView.
     */
    public static ActivityRejectedDocsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_rejected_docs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i holds the id being looked up. For example, with bSelectDate, edit_doc_layout and rvSearch
     * present but toolbar absent, the fourth check fails and the message names R.id.toolbar.
     */
    public static ActivityRejectedDocsBinding bind(View view) {
        int i = R.id.bSelectDate;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bSelectDate);
        if (appCompatButton != null) {
            i = R.id.edit_doc_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_doc_layout);
            if (linearLayout != null) {
                i = R.id.rvSearch;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearch);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (findChildViewById != null) {
                        // The toolbar child is bound before tvNoRejected is looked up.
                        ToolbarBinding bind = ToolbarBinding.bind(findChildViewById);
                        i = R.id.tvNoRejected;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoRejected);
                        if (textView != null) {
                            return new ActivityRejectedDocsBinding((ConstraintLayout) view, appCompatButton, linearLayout, recyclerView, bind, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
