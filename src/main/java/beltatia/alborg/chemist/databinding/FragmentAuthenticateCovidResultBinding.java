/*
 * Turns the fragment_authenticate_covid_result layout into one object whose public final fields
 * hold its button, toolbar and four text views, so callers need no id lookups of their own. Either
 * inflate overload ends in bind, which finds each child by id under the given root and only then
 * calls the private constructor. An instance is therefore never built with a missing child, and
 * its fields are set once and never change.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentAuthenticateCovidResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btn;

    @NonNull
    public final TextView patName;

    @NonNull
    public final TextView patNameLbl;

    @NonNull
    public final Toolbar title;

    @NonNull
    public final TextView tstId;

    @NonNull
    public final TextView tstIdLbl;

    private FragmentAuthenticateCovidResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btn, @NonNull TextView patName,
            @NonNull TextView patNameLbl, @NonNull Toolbar title, @NonNull TextView tstId,
            @NonNull TextView tstIdLbl) {
        this.rootView = rootView;
        this.btn = btn;
        this.patName = patName;
        this.patNameLbl = patNameLbl;
        this.title = title;
        this.tstId = tstId;
        this.tstIdLbl = tstIdLbl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed in by bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static FragmentAuthenticateCovidResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no parent to apply to, and the root
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthenticateCovidResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params; attaching is
        // done by addView below, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_authenticate_covid_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthenticateCovidResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first missing
        // view in the order btn, patName, patNameLbl, title, tstId, tstIdLbl, and the views after
        // it are not looked up.
        missingId: {
            id = R.id.btn;
            AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.patName;
            TextView patName = ViewBindings.findChildViewById(rootView, id);
            if (patName == null) {
                break missingId;
            }

            id = R.id.patNameLbl;
            TextView patNameLbl = ViewBindings.findChildViewById(rootView, id);
            if (patNameLbl == null) {
                break missingId;
            }

            id = R.id.title;
            Toolbar title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tstId;
            TextView tstId = ViewBindings.findChildViewById(rootView, id);
            if (tstId == null) {
                break missingId;
            }

            id = R.id.tstIdLbl;
            TextView tstIdLbl = ViewBindings.findChildViewById(rootView, id);
            if (tstIdLbl == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentAuthenticateCovidResultBinding((ConstraintLayout) rootView, btn,
                    patName, patNameLbl, title, tstId, tstIdLbl);
        }
        // For example, if tstId is absent, the first four lookups pass, the break leaves id =
        // R.id.tstId, and the message carries that id's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
