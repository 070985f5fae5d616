/*
 * Holds direct references to the views of the fragment_visit_details layout, so callers can skip
 * repeated findViewById lookups. Either inflate method inflates the layout and passes the new root
 * to bind. bind looks up each required child by id in a fixed order and builds the object through
 * the private constructor only when every lookup succeeds. The first id that cannot be found stops
 * binding with a NullPointerException naming that id's resource entry. The root must be a
 * ScrollView, and the toolbar child is wrapped in its own ToolbarBinding instead of being stored
 * as a plain view.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other view is reached through the
 * public final fields, which are set once in the constructor and never change.
 */
public final class FragmentVisitDetailsBinding implements ViewBinding {

    /**
     * The layout's top view, cast from the view given to bind; it is private and exposed only
     * through getRoot, whose return type keeps it typed as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppCompatButton ArrivedFlag;
    @NonNull
    public final AppCompatButton PreprintedBarcode;
    @NonNull
    public final TextView ageTodayVisitTextView;
    @NonNull
    public final AppCompatButton bProfiles;
    @NonNull
    public final AppCompatButton bSendSMS;
    @NonNull
    public final TextView bookIdTotalVisitTextView;
    @NonNull
    public final TextView branchTotalVisitTextView;
    @NonNull
    public final AppCompatButton checkPointsButton;
    @NonNull
    public final TextView commentTodayVisitTextView;
    @NonNull
    public final LinearLayout copyBookingId;
    @NonNull
    public final LinearLayout copyComment;
    @NonNull
    public final LinearLayout copyVisitId;
    @NonNull
    public final TextView genderTodayVisitTextView;
    @NonNull
    public final TextView getBookIdTotalVisitTextView;
    @NonNull
    public final TextView getCommentTextView;
    @NonNull
    public final TextView getVisitIdTextView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView paidValue;
    /**
     * Despite its name this is the ConstraintLayout with id scroll_view found inside the root, not
     * the root ScrollView itself; use getRoot for the latter.
     */
    @NonNull
    public final ConstraintLayout scrollView;
    @NonNull
    public final TextView titleTextViewVisitDetails;
    /**
     * A nested binding, not a view: the toolbar's own child views are reached through this
     * object's fields.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView totalVisitValue;
    @NonNull
    public final TextView tvTodayVisitCost;
    @NonNull
    public final TextView tvTodayVisitLocation;
    @NonNull
    public final TextView tvTodayVisitName;
    @NonNull
    public final TextView tvTodayVisitPhone;
    @NonNull
    public final TextView tvTodayVisitTime;
    @NonNull
    public final TextView tvTodayVisitcompanyName;
    @NonNull
    public final AppCompatButton uploadPassportBtn;
    @NonNull
    public final TextView visitId;

    /**
     * Private, so instances come only from bind, which passes a non-null value for each parameter
     * after all lookups succeed. Parameters match the fields one to one and in order, so adding a
     * view means changing the field list, this signature, its assignments and the call in bind
     * together.
     */
    private FragmentVisitDetailsBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton ArrivedFlag, @NonNull AppCompatButton PreprintedBarcode,
            @NonNull TextView ageTodayVisitTextView, @NonNull AppCompatButton bProfiles,
            @NonNull AppCompatButton bSendSMS, @NonNull TextView bookIdTotalVisitTextView,
            @NonNull TextView branchTotalVisitTextView,
            @NonNull AppCompatButton checkPointsButton,
            @NonNull TextView commentTodayVisitTextView, @NonNull LinearLayout copyBookingId,
            @NonNull LinearLayout copyComment, @NonNull LinearLayout copyVisitId,
            @NonNull TextView genderTodayVisitTextView,
            @NonNull TextView getBookIdTotalVisitTextView, @NonNull TextView getCommentTextView,
            @NonNull TextView getVisitIdTextView, @NonNull LinearLayout linearLayout,
            @NonNull TextView paidValue, @NonNull ConstraintLayout scrollView,
            @NonNull TextView titleTextViewVisitDetails, @NonNull ToolbarBinding toolbar,
            @NonNull TextView totalVisitValue, @NonNull TextView tvTodayVisitCost,
            @NonNull TextView tvTodayVisitLocation, @NonNull TextView tvTodayVisitName,
            @NonNull TextView tvTodayVisitPhone, @NonNull TextView tvTodayVisitTime,
            @NonNull TextView tvTodayVisitcompanyName,
            @NonNull AppCompatButton uploadPassportBtn, @NonNull TextView visitId) {
        this.rootView = rootView;
        this.ArrivedFlag = ArrivedFlag;
        this.PreprintedBarcode = PreprintedBarcode;
        this.ageTodayVisitTextView = ageTodayVisitTextView;
        this.bProfiles = bProfiles;
        this.bSendSMS = bSendSMS;
        this.bookIdTotalVisitTextView = bookIdTotalVisitTextView;
        this.branchTotalVisitTextView = branchTotalVisitTextView;
        this.checkPointsButton = checkPointsButton;
        this.commentTodayVisitTextView = commentTodayVisitTextView;
        this.copyBookingId = copyBookingId;
        this.copyComment = copyComment;
        this.copyVisitId = copyVisitId;
        this.genderTodayVisitTextView = genderTodayVisitTextView;
        this.getBookIdTotalVisitTextView = getBookIdTotalVisitTextView;
        this.getCommentTextView = getCommentTextView;
        this.getVisitIdTextView = getVisitIdTextView;
        this.linearLayout = linearLayout;
        this.paidValue = paidValue;
        this.scrollView = scrollView;
        this.titleTextViewVisitDetails = titleTextViewVisitDetails;
        this.toolbar = toolbar;
        this.totalVisitValue = totalVisitValue;
        this.tvTodayVisitCost = tvTodayVisitCost;
        this.tvTodayVisitLocation = tvTodayVisitLocation;
        this.tvTodayVisitName = tvTodayVisitName;
        this.tvTodayVisitPhone = tvTodayVisitPhone;
        this.tvTodayVisitTime = tvTodayVisitTime;
        this.tvTodayVisitcompanyName = tvTodayVisitcompanyName;
        this.uploadPassportBtn = uploadPassportBtn;
        this.visitId = visitId;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the stored root without any lookup, so repeated calls are cheap and always yield
        // the view that was bound.
        return rootView;
    }

    @NonNull
    public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no layout parameters from
        // a container and nothing is attached; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater attaches the view
        // and returns parent instead of the layout's root, and bind would then search the wrong
        // view. A non-null parent still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_visit_details, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is missing, the root is already
            // inside parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, not only one from inflate. Lookups run
     * in the order below and stop at the first failure, so only one missing id is reported even if
     * several are absent. The final cast to ScrollView throws ClassCastException if rootView is of
     * another type.
     */
    @NonNull
    public static FragmentVisitDetailsBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // id is reassigned before each lookup so that, when a break leaves the block, it holds
            // exactly the id that failed. For example, if bSendSMS is absent, id equals
            // R.id.bSendSMS, and the views found before it are discarded.
            id = R.id.ArrivedFlag;
            // findChildViewById searches beneath rootView and returns null instead of throwing,
            // which lets each null check turn a missing view into a break.
            AppCompatButton ArrivedFlag = ViewBindings.findChildViewById(rootView, id);
            if (ArrivedFlag == null) {
                break missingId;
            }

            id = R.id.PreprintedBarcode;
            // The result type is inferred from the variable, so the cast happens at this
            // assignment; a view with this id but of another class throws ClassCastException
            // instead of breaking out of the block.
            AppCompatButton PreprintedBarcode = ViewBindings.findChildViewById(rootView, id);
            if (PreprintedBarcode == null) {
                break missingId;
            }

            id = R.id.age_TodayVisit_text_view;
            TextView ageTodayVisitTextView = ViewBindings.findChildViewById(rootView, id);
            if (ageTodayVisitTextView == null) {
                break missingId;
            }

            id = R.id.bProfiles;
            AppCompatButton bProfiles = ViewBindings.findChildViewById(rootView, id);
            if (bProfiles == null) {
                break missingId;
            }

            id = R.id.bSendSMS;
            AppCompatButton bSendSMS = ViewBindings.findChildViewById(rootView, id);
            if (bSendSMS == null) {
                break missingId;
            }

            id = R.id.book_id_TotalVisit_text_view;
            TextView bookIdTotalVisitTextView = ViewBindings.findChildViewById(rootView, id);
            if (bookIdTotalVisitTextView == null) {
                break missingId;
            }

            id = R.id.branch_TotalVisit_text_view;
            TextView branchTotalVisitTextView = ViewBindings.findChildViewById(rootView, id);
            if (branchTotalVisitTextView == null) {
                break missingId;
            }

            id = R.id.check_points_button;
            AppCompatButton checkPointsButton = ViewBindings.findChildViewById(rootView, id);
            if (checkPointsButton == null) {
                break missingId;
            }

            id = R.id.comment_TodayVisit_text_view;
            TextView commentTodayVisitTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTodayVisitTextView == null) {
                break missingId;
            }

            id = R.id.copyBookingId;
            LinearLayout copyBookingId = ViewBindings.findChildViewById(rootView, id);
            if (copyBookingId == null) {
                break missingId;
            }

            id = R.id.copyComment;
            LinearLayout copyComment = ViewBindings.findChildViewById(rootView, id);
            if (copyComment == null) {
                break missingId;
            }

            id = R.id.copyVisitId;
            LinearLayout copyVisitId = ViewBindings.findChildViewById(rootView, id);
            if (copyVisitId == null) {
                break missingId;
            }

            id = R.id.gender_TodayVisit_text_view;
            TextView genderTodayVisitTextView = ViewBindings.findChildViewById(rootView, id);
            if (genderTodayVisitTextView == null) {
                break missingId;
            }

            id = R.id.get_book_id_TotalVisit_text_view;
            TextView getBookIdTotalVisitTextView = ViewBindings.findChildViewById(rootView, id);
            if (getBookIdTotalVisitTextView == null) {
                break missingId;
            }

            id = R.id.get_comment_text_view;
            TextView getCommentTextView = ViewBindings.findChildViewById(rootView, id);
            if (getCommentTextView == null) {
                break missingId;
            }

            id = R.id.get_visitId_text_view;
            TextView getVisitIdTextView = ViewBindings.findChildViewById(rootView, id);
            if (getVisitIdTextView == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.paidValue;
            TextView paidValue = ViewBindings.findChildViewById(rootView, id);
            if (paidValue == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleTextViewVisitDetails;
            TextView titleTextViewVisitDetails = ViewBindings.findChildViewById(rootView, id);
            if (titleTextViewVisitDetails == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View because only its presence is checked here; ToolbarBinding.bind
            // then reads the included layout's own children from it.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so ToolbarBinding.bind always receives a real view;
            // anything it throws comes from that class, not from the missingId block, and leaves
            // the later lookups unrun.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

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

            id = R.id.tvTodayVisitLocation;
            TextView tvTodayVisitLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayVisitLocation == null) {
                break missingId;
            }

            id = R.id.tvTodayVisitName;
            TextView tvTodayVisitName = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayVisitName == null) {
                break missingId;
            }

            id = R.id.tvTodayVisitPhone;
            TextView tvTodayVisitPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayVisitPhone == null) {
                break missingId;
            }

            id = R.id.tvTodayVisitTime;
            TextView tvTodayVisitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayVisitTime == null) {
                break missingId;
            }

            id = R.id.tvTodayVisitcompanyName;
            TextView tvTodayVisitcompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayVisitcompanyName == null) {
                break missingId;
            }

            id = R.id.uploadPassportBtn;
            AppCompatButton uploadPassportBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadPassportBtn == null) {
                break missingId;
            }

            id = R.id.visitId;
            TextView visitId = ViewBindings.findChildViewById(rootView, id);
            if (visitId == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each argument is non-null, as the
            // constructor's annotations require. The arguments must follow the constructor's
            // parameter order; many share the type TextView, so swapping two would still compile
            // but put the wrong views in the fields.
            return new FragmentVisitDetailsBinding((ScrollView) rootView, ArrivedFlag,
                    PreprintedBarcode, ageTodayVisitTextView, bProfiles, bSendSMS,
                    bookIdTotalVisitTextView, branchTotalVisitTextView, checkPointsButton,
                    commentTodayVisitTextView, copyBookingId, copyComment, copyVisitId,
                    genderTodayVisitTextView, getBookIdTotalVisitTextView, getCommentTextView,
                    getVisitIdTextView, linearLayout, paidValue, scrollView,
                    titleTextViewVisitDetails, binding_toolbar, totalVisitValue, tvTodayVisitCost,
                    tvTodayVisitLocation, tvTodayVisitName, tvTodayVisitPhone, tvTodayVisitTime,
                    tvTodayVisitcompanyName, uploadPassportBtn, visitId);
        }
        // Reached only after a break. getResourceName gives the full "package:type/entry" form,
        // for example "beltatia.alborg.chemist:id/bSendSMS", which identifies the missing view
        // without a numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception surfaces a layout that lacks any required id at bind time,
        // before any field is used, and callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
