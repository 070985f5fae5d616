/*
 * Binds the change-password layout to typed fields. bind finds ten required views under a
 * FrameLayout root in a fixed order and fails on the first one that is absent; inflate only builds
 * the tree and hands it to bind. getRoot returns the root, and activityChangePass refers to that
 * same view object. The toolbar child gets its own binding from ToolbarBinding.bind.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Filled with the root itself, so it equals getRoot() rather than pointing at a child view.
     */
    public final FrameLayout activityChangePass;
    public final AppCompatButton bConfirmEdit;
    public final AppCompatButton confirmChangePasswordButton;
    public final LinearLayout editDocLayout;
    public final LinearLayout editField;
    public final ImageButton newPassShow;
    public final EditText newPassword;
    public final ImageButton oldPassShow;
    public final EditText oldPassword;
    private final FrameLayout rootView;
    public final ToolbarBinding toolbar;
    public final EditText visitId;

    /**
     * Arguments arrive in bind's lookup order, and the first two are both the root FrameLayout.
     */
    private ActivityChangePasswordBinding(FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton, EditText editText, ImageButton imageButton2, EditText editText2, ToolbarBinding toolbarBinding, EditText editText3) {
        this.rootView = frameLayout;
        this.activityChangePass = frameLayout2;
        this.bConfirmEdit = appCompatButton;
        this.confirmChangePasswordButton = appCompatButton2;
        this.editDocLayout = linearLayout;
        this.editField = linearLayout2;
        this.newPassShow = imageButton;
        this.newPassword = editText;
        this.oldPassShow = imageButton2;
        this.oldPassword = editText2;
        this.toolbar = toolbarBinding;
        this.visitId = editText3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so viewGroup supplies layout params without attaching.
     * addView runs only when attachToParent is true, which then requires a non-null viewGroup;
     * otherwise the call throws NullPointerException.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_change_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityChangePasswordBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a FrameLayout fails here with
        // ClassCastException before any missing-view check.
        FrameLayout frameLayout = (FrameLayout) view;
        // i is reassigned just before each lookup, so when a check fails it still holds that
        // view's id. For example, a layout lacking old_password leaves i at R.id.old_password, and
        // the message carries that resource name.
        int i = R.id.bConfirmEdit;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bConfirmEdit);
        if (appCompatButton != null) {
            i = R.id.confirm_change_password_button;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.confirm_change_password_button);
            if (appCompatButton2 != null) {
                i = R.id.edit_doc_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_doc_layout);
                if (linearLayout != null) {
                    i = R.id.editField;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.editField);
                    if (linearLayout2 != null) {
                        i = R.id.new_pass_show;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.new_pass_show);
                        if (imageButton != null) {
                            i = R.id.new_password;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.new_password);
                            if (editText != null) {
                                i = R.id.old_pass_show;
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.old_pass_show);
                                if (imageButton2 != null) {
                                    i = R.id.old_password;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.old_password);
                                    if (editText2 != null) {
                                        i = R.id.toolbar;
                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (findChildViewById != null) {
                                            // The toolbar binding is built before visitId is
                                            // looked up, so a missing visitId discards an already
                                            // built ToolbarBinding and reports visitId.
                                            ToolbarBinding bind = ToolbarBinding.bind(findChildViewById);
                                            i = R.id.visitId;
                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.visitId);
                                            if (editText3 != null) {
                                                // frameLayout is passed twice, filling both rootView
                                                // and activityChangePass.
                                                return new ActivityChangePasswordBinding(frameLayout, frameLayout, appCompatButton, appCompatButton2, linearLayout, linearLayout2, imageButton, editText, imageButton2, editText2, bind, editText3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into a name of
        // the form package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
