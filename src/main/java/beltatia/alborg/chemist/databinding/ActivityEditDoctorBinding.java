/*
 * Binds the activity_edit_doctor layout to typed fields, either by inflating it or by wrapping an
 * existing view tree. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and only then builds the instance through the private constructor. The root
 * FrameLayout is held twice, as rootView for getRoot and as activityEditDoctor. The toolbar is
 * exposed as its own nested ToolbarBinding rather than as a raw view. A missing child stops
 * binding with a NullPointerException naming that child's resource.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ActivityEditDoctorBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes the one root FrameLayout for both.
     */
    public final FrameLayout activityEditDoctor;
    public final AppCompatButton bConfirmEdit;
    public final ImageButton docSearch;
    public final LinearLayout editDocLayout;
    public final LinearLayout editField;
    public final EditText etDoctorName;
    public final RecyclerView rvSearch;
    private final FrameLayout rootView;
    /**
     * Nested binding over the included toolbar layout, built by ToolbarBinding.bind from the child
     * found under R.id.toolbar.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvNoVisit;
    public final EditText visitId;

    /**
     * Private so instances come only from bind, which passes only child views it has already
     * checked for null.
     */
    private ActivityEditDoctorBinding(FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatButton appCompatButton, ImageButton imageButton, LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText, RecyclerView recyclerView, ToolbarBinding toolbarBinding, TextView textView, EditText editText2) {
        this.rootView = frameLayout;
        this.activityEditDoctor = frameLayout2;
        this.bConfirmEdit = appCompatButton;
        this.docSearch = imageButton;
        this.editDocLayout = linearLayout;
        this.editField = linearLayout2;
        this.etDoctorName = editText;
        this.rvSearch = recyclerView;
        this.toolbar = toolbarBinding;
        this.tvNoVisit = textView;
        this.visitId = editText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    public static ActivityEditDoctorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the inflater's attach flag forced to false so bind always receives the
     * layout's own root, then attaches manually when asked. A given parent still supplies layout
     * params. Passing true with a null parent fails at addView.
     */
    public static ActivityEditDoctorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_edit_doctor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Casts first, so a root that is not a FrameLayout throws ClassCastException before any child
     * lookup. Throughout, i holds the id currently being looked up, and a null result falls
     * through the nested ifs to the throw with that id. For example, if bConfirmEdit through
     * etDoctorName are found but rvSearch is not, i is R.id.rvSearch and the message names that
     * resource.
     */
    public static ActivityEditDoctorBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) view;
        int i = R.id.bConfirmEdit;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bConfirmEdit);
        if (appCompatButton != null) {
            i = R.id.docSearch;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.docSearch);
            if (imageButton != null) {
                i = R.id.edit_doc_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_doc_layout);
                if (linearLayout != null) {
                    i = R.id.editField;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.editField);
                    if (linearLayout2 != null) {
                        i = R.id.etDoctorName;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etDoctorName);
                        if (editText != null) {
                            i = R.id.rvSearch;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearch);
                            if (recyclerView != null) {
                                i = R.id.toolbar;
                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (findChildViewById != null) {
                                    // The toolbar child is wrapped before tvNoVisit is checked, so
                                    // any failure inside ToolbarBinding.bind surfaces ahead of a
                                    // missing tvNoVisit.
                                    ToolbarBinding bind = ToolbarBinding.bind(findChildViewById);
                                    i = R.id.tvNoVisit;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoVisit);
                                    if (textView != null) {
                                        i = R.id.visitId;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.visitId);
                                        if (editText2 != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null.
                                            return new ActivityEditDoctorBinding(frameLayout, frameLayout, appCompatButton, imageButton, linearLayout, linearLayout2, editText, recyclerView, bind, textView, editText2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, so the
        // id must exist in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
