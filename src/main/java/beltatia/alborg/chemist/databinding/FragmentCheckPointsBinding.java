/*
 * Binds the fragment_check_points layout, rooted in a FrameLayout, to nineteen typed fields:
 * buttons, text views, an EditText, layouts, a ProgressBar and a nested ToolbarBinding for the
 * view with id toolbar. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up every child in a fixed order and calls the private constructor only when all are
 * present. The toolbar entry differs from the rest: it is found as a plain View and then wrapped
 * by ToolbarBinding.bind, so its field exposes that nested binding instead of a view. Fields are
 * final and set once.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentCheckPointsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as TextView, so only TextView members are reachable through this field.
     */
    @NonNull
    public final TextView bSendSMS;

    @NonNull
    public final AppCompatButton dataConfirmedButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayoutButtons;

    @NonNull
    public final LinearLayout linearLayoutGender;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView paidValue;

    @NonNull
    public final AppCompatButton paymentbtn;

    @NonNull
    public final TextView promoCode;

    /**
     * Bound from R.id.scroll_view and typed as LinearLayout, so it offers LinearLayout members
     * only.
     */
    @NonNull
    public final LinearLayout scrollView;

    /**
     * The only editable view here; it is an EditText while the other text fields are plain
     * TextViews.
     */
    @NonNull
    public final EditText showTotalMoney;

    @NonNull
    public final TextView showTotalPoints;

    /**
     * Holds the ToolbarBinding built from the view found under R.id.toolbar, not that View itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView totalMoney;

    @NonNull
    public final TextView totalVisitValue;

    @NonNull
    public final TextView tvTodayVisitCost;

    @NonNull
    public final TextView tvVisitDiscount;

    @NonNull
    public final TextView tvVisitFinalVal;

    @NonNull
    public final TextView tvVisitInsurance;

    /**
     * Parameters follow the order of bind's lookups, so adding or removing a view means changing
     * the field, this constructor, the call in bind and the lookup together.
     */
    private FragmentCheckPointsBinding(@NonNull FrameLayout rootView, @NonNull TextView bSendSMS,
            @NonNull AppCompatButton dataConfirmedButton, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearLayoutGender,
            @NonNull ProgressBar loadingBar, @NonNull TextView paidValue,
            @NonNull AppCompatButton paymentbtn, @NonNull TextView promoCode,
            @NonNull LinearLayout scrollView, @NonNull EditText showTotalMoney,
            @NonNull TextView showTotalPoints, @NonNull ToolbarBinding toolbar,
            @NonNull TextView totalMoney, @NonNull TextView totalVisitValue,
            @NonNull TextView tvTodayVisitCost, @NonNull TextView tvVisitDiscount,
            @NonNull TextView tvVisitFinalVal, @NonNull TextView tvVisitInsurance) {
        this.rootView = rootView;
        this.bSendSMS = bSendSMS;
        this.dataConfirmedButton = dataConfirmedButton;
        this.linearLayout = linearLayout;
        this.linearLayoutButtons = linearLayoutButtons;
        this.linearLayoutGender = linearLayoutGender;
        this.loadingBar = loadingBar;
        this.paidValue = paidValue;
        this.paymentbtn = paymentbtn;
        this.promoCode = promoCode;
        this.scrollView = scrollView;
        this.showTotalMoney = showTotalMoney;
        this.showTotalPoints = showTotalPoints;
        this.toolbar = toolbar;
        this.totalMoney = totalMoney;
        this.totalVisitValue = totalVisitValue;
        this.tvTodayVisitCost = tvTodayVisitCost;
        this.tvVisitDiscount = tvVisitDiscount;
        this.tvVisitFinalVal = tvVisitFinalVal;
        this.tvVisitInsurance = tvVisitInsurance;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The FrameLayout root that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentCheckPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only gives layout params; addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_check_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckPointsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so the first null breaks out with id naming that
        // view and every later lookup, including the toolbar binding, is skipped.
        missingId: {
            id = R.id.bSendSMS;
            TextView bSendSMS = ViewBindings.findChildViewById(rootView, id);
            if (bSendSMS == null) {
                break missingId;
            }

            // Ids with underscores map to camel-case fields, as data_confirmed_button to
            // dataConfirmedButton.
            id = R.id.data_confirmed_button;
            AppCompatButton dataConfirmedButton = ViewBindings.findChildViewById(rootView, id);
            if (dataConfirmedButton == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout_buttons;
            LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutButtons == null) {
                break missingId;
            }

            id = R.id.linearLayout_gender;
            LinearLayout linearLayoutGender = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGender == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.paidValue;
            TextView paidValue = ViewBindings.findChildViewById(rootView, id);
            if (paidValue == null) {
                break missingId;
            }

            id = R.id.paymentbtn;
            AppCompatButton paymentbtn = ViewBindings.findChildViewById(rootView, id);
            if (paymentbtn == null) {
                break missingId;
            }

            id = R.id.promoCode;
            TextView promoCode = ViewBindings.findChildViewById(rootView, id);
            if (promoCode == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // findChildViewById is generic, so the type check happens at this assignment: a view
            // of another class under this id throws ClassCastException here rather than the
            // missing-view error below.
            id = R.id.show_total_money;
            EditText showTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (showTotalMoney == null) {
                break missingId;
            }

            id = R.id.show_total_points;
            TextView showTotalPoints = ViewBindings.findChildViewById(rootView, id);
            if (showTotalPoints == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because only its binding is kept; the null check runs
            // before ToolbarBinding.bind, so a missing toolbar is reported as R.id.toolbar.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception ToolbarBinding.bind throws propagates unchanged and bypasses the
            // message built below.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.total_money;
            TextView totalMoney = ViewBindings.findChildViewById(rootView, id);
            if (totalMoney == null) {
                break missingId;
            }

            id = R.id.totalVisitValue;
            TextView totalVisitValue = ViewBindings.findChildViewById(rootView, id);
            if (totalVisitValue == null) {
                break missingId;
            }

            id = R.id.tvTodayVisitCost;
            TextView tvTodayVisitCost = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayVisitCost == null) {
                break missingId;
            }

            id = R.id.tvVisitDiscount;
            TextView tvVisitDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitDiscount == null) {
                break missingId;
            }

            id = R.id.tvVisitFinalVal;
            TextView tvVisitFinalVal = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitFinalVal == null) {
                break missingId;
            }

            id = R.id.tvVisitInsurance;
            TextView tvVisitInsurance = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitInsurance == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed; the root must also be a FrameLayout
            // or the cast throws ClassCastException.
            return new FragmentCheckPointsBinding((FrameLayout) rootView, bSendSMS,
                    dataConfirmedButton, linearLayout, linearLayoutButtons, linearLayoutGender,
                    loadingBar, paidValue, paymentbtn, promoCode, scrollView, showTotalMoney,
                    showTotalPoints, binding_toolbar, totalMoney, totalVisitValue, tvTodayVisitCost,
                    tvVisitDiscount, tvVisitFinalVal, tvVisitInsurance);
        }
        // For example, if tvVisitDiscount is absent, the first sixteen lookups pass, id stays
        // R.id.tvVisitDiscount, tvVisitFinalVal and tvVisitInsurance are never checked, and the
        // message names tvVisitDiscount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
