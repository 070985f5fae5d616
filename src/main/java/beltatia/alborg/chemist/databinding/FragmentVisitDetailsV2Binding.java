/*
 * Binds the views of the fragment_visit_details_v2 layout to typed, final fields, so callers reach
 * each text view, button and container without looking them up again. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated root to bind. Both
 * paths end in bind, which resolves every id in a fixed order and passes the results to the
 * private constructor. An instance holds nothing but those references. A missing id stops binding
 * with an exception that names that id, so no partly filled object is ever returned.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

/**
 * Instances come only from bind, because the constructor is private. Every view field was checked
 * for null before construction, and fields are final, so they never change after binding.
 */
public final class FragmentVisitDetailsV2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, stored as a FrameLayout. It stays private and is exposed only
   * through getRoot, which satisfies the ViewBinding contract with a typed root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton ArrivedFlag;

  @NonNull
  public final TextView PreprintedBarcode;

  @NonNull
  public final TextView ageTodayVisitTextView;

  @NonNull
  public final TextView bookIdTotalVisitTextView;

  @NonNull
  public final TextView branchTotalVisitTextView;

  @NonNull
  public final TextView chemistNameTextView;

  @NonNull
  public final TextView commentTodayVisitTextView;

  /**
   * The five copy* fields are LinearLayout containers rather than text views. Nothing in this
   * class attaches listeners to them, so any click handling is set up by the caller.
   */
  @NonNull
  public final LinearLayout copyBookingId;

  @NonNull
  public final LinearLayout copyChemist;

  @NonNull
  public final LinearLayout copyComment;

  @NonNull
  public final LinearLayout copyTypeRegister;

  @NonNull
  public final LinearLayout copyVisitId;

  /**
   * Bound as an ImageView, unlike the neighbouring fields, which are text views or containers.
   */
  @NonNull
  public final ImageView edChemist;

  @NonNull
  public final TextView genderTodayVisitTextView;

  @NonNull
  public final TextView getBookIdTotalVisitTextView;

  @NonNull
  public final TextView getChemistName;

  @NonNull
  public final TextView getCommentTextView;

  @NonNull
  public final TextView getRankRelative;

  @NonNull
  public final TextView getRegisteredType;

  @NonNull
  public final TextView getVisitIdTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView paidValue;

  @NonNull
  public final TextView rankRelative;

  @NonNull
  public final TextView registeredTypeTextView;

  /**
   * Typed as ConstraintLayout and bound from R.id.scroll_view. The Java type, not the field name,
   * reflects what bind expects to find under that id.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView titleRelative;

  @NonNull
  public final TextView titleTextViewVisitDetails;

  /**
   * Holds a nested binding, not a view. bind finds the included toolbar's root by R.id.toolbar and
   * wraps it with ToolbarBinding.bind, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView totalPointsValue;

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
  public final TextView tvVisitDiscount;

  @NonNull
  public final TextView tvVisitFinalVal;

  @NonNull
  public final TextView tvVisitInsurance;

  @NonNull
  public final TextView visitId;

  /**
   * Only stores references; every lookup and null check happens in bind, its sole caller. Argument
   * order here must match the order bind passes them, since many neighbouring parameters share the
   * TextView type and a swap would still compile.
   */
  private FragmentVisitDetailsV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton ArrivedFlag, @NonNull TextView PreprintedBarcode,
      @NonNull TextView ageTodayVisitTextView, @NonNull TextView bookIdTotalVisitTextView,
      @NonNull TextView branchTotalVisitTextView, @NonNull TextView chemistNameTextView,
      @NonNull TextView commentTodayVisitTextView, @NonNull LinearLayout copyBookingId,
      @NonNull LinearLayout copyChemist, @NonNull LinearLayout copyComment,
      @NonNull LinearLayout copyTypeRegister, @NonNull LinearLayout copyVisitId,
      @NonNull ImageView edChemist, @NonNull TextView genderTodayVisitTextView,
      @NonNull TextView getBookIdTotalVisitTextView, @NonNull TextView getChemistName,
      @NonNull TextView getCommentTextView, @NonNull TextView getRankRelative,
      @NonNull TextView getRegisteredType, @NonNull TextView getVisitIdTextView,
      @NonNull LinearLayout linearLayout, @NonNull TextView paidValue,
      @NonNull TextView rankRelative, @NonNull TextView registeredTypeTextView,
      @NonNull ConstraintLayout scrollView, @NonNull TextView titleRelative,
      @NonNull TextView titleTextViewVisitDetails, @NonNull ToolbarBinding toolbar,
      @NonNull TextView totalMoney, @NonNull TextView totalPointsValue,
      @NonNull TextView totalVisitValue, @NonNull TextView tvTodayVisitCost,
      @NonNull TextView tvTodayVisitLocation, @NonNull TextView tvTodayVisitName,
      @NonNull TextView tvTodayVisitPhone, @NonNull TextView tvTodayVisitTime,
      @NonNull TextView tvTodayVisitcompanyName, @NonNull TextView tvVisitDiscount,
      @NonNull TextView tvVisitFinalVal, @NonNull TextView tvVisitInsurance,
      @NonNull TextView visitId) {
    this.rootView = rootView;
    this.ArrivedFlag = ArrivedFlag;
    this.PreprintedBarcode = PreprintedBarcode;
    this.ageTodayVisitTextView = ageTodayVisitTextView;
    this.bookIdTotalVisitTextView = bookIdTotalVisitTextView;
    this.branchTotalVisitTextView = branchTotalVisitTextView;
    this.chemistNameTextView = chemistNameTextView;
    this.commentTodayVisitTextView = commentTodayVisitTextView;
    this.copyBookingId = copyBookingId;
    this.copyChemist = copyChemist;
    this.copyComment = copyComment;
    this.copyTypeRegister = copyTypeRegister;
    this.copyVisitId = copyVisitId;
    this.edChemist = edChemist;
    this.genderTodayVisitTextView = genderTodayVisitTextView;
    this.getBookIdTotalVisitTextView = getBookIdTotalVisitTextView;
    this.getChemistName = getChemistName;
    this.getCommentTextView = getCommentTextView;
    this.getRankRelative = getRankRelative;
    this.getRegisteredType = getRegisteredType;
    this.getVisitIdTextView = getVisitIdTextView;
    this.linearLayout = linearLayout;
    this.paidValue = paidValue;
    this.rankRelative = rankRelative;
    this.registeredTypeTextView = registeredTypeTextView;
    this.scrollView = scrollView;
    this.titleRelative = titleRelative;
    this.titleTextViewVisitDetails = titleTextViewVisitDetails;
    this.toolbar = toolbar;
    this.totalMoney = totalMoney;
    this.totalPointsValue = totalPointsValue;
    this.totalVisitValue = totalVisitValue;
    this.tvTodayVisitCost = tvTodayVisitCost;
    this.tvTodayVisitLocation = tvTodayVisitLocation;
    this.tvTodayVisitName = tvTodayVisitName;
    this.tvTodayVisitPhone = tvTodayVisitPhone;
    this.tvTodayVisitTime = tvTodayVisitTime;
    this.tvTodayVisitcompanyName = tvTodayVisitcompanyName;
    this.tvVisitDiscount = tvVisitDiscount;
    this.tvVisitFinalVal = tvVisitFinalVal;
    this.tvVisitInsurance = tvVisitInsurance;
    this.visitId = visitId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view bind received, cast to FrameLayout, so it is the outermost view of
    // the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentVisitDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself instead of the
    // parent. The parent is still passed, so the root's layout params are built for that container
    // type.
    View root = inflater.inflate(R.layout.fragment_visit_details_v2, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true the parent must be non-null,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the inflate path, binding is delegated to bind, so both entry points share the same
    // lookups and failure behaviour.
    return bind(root);
  }

  @NonNull
  public static FragmentVisitDetailsV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the error message at the end reports.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the exception. Lookups run in a fixed order and the first missing id ends
    // the process, so later ids are never checked.
    missingId: {
      id = R.id.ArrivedFlag;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches. If a view with this id exists but is not an AppCompatButton, the assignment
      // throws ClassCastException instead of breaking to the message below.
      AppCompatButton ArrivedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ArrivedFlag == null) {
        break missingId;
      }

      id = R.id.PreprintedBarcode;
      TextView PreprintedBarcode = ViewBindings.findChildViewById(rootView, id);
      if (PreprintedBarcode == null) {
        break missingId;
      }

      id = R.id.age_TodayVisit_text_view;
      TextView ageTodayVisitTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTodayVisitTextView == null) {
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

      id = R.id.chemist_Name_text_view;
      TextView chemistNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (chemistNameTextView == null) {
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

      id = R.id.copyChemist;
      LinearLayout copyChemist = ViewBindings.findChildViewById(rootView, id);
      if (copyChemist == null) {
        break missingId;
      }

      id = R.id.copyComment;
      LinearLayout copyComment = ViewBindings.findChildViewById(rootView, id);
      if (copyComment == null) {
        break missingId;
      }

      id = R.id.copyTypeRegister;
      LinearLayout copyTypeRegister = ViewBindings.findChildViewById(rootView, id);
      if (copyTypeRegister == null) {
        break missingId;
      }

      id = R.id.copyVisitId;
      LinearLayout copyVisitId = ViewBindings.findChildViewById(rootView, id);
      if (copyVisitId == null) {
        break missingId;
      }

      // The ed_chemist id maps to an ImageView here; changing the view's type in the layout
      // requires changing this declaration and the field together.
      id = R.id.ed_chemist;
      ImageView edChemist = ViewBindings.findChildViewById(rootView, id);
      if (edChemist == null) {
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

      id = R.id.get_chemist_name;
      TextView getChemistName = ViewBindings.findChildViewById(rootView, id);
      if (getChemistName == null) {
        break missingId;
      }

      id = R.id.get_comment_text_view;
      TextView getCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (getCommentTextView == null) {
        break missingId;
      }

      id = R.id.get_rank_relative;
      TextView getRankRelative = ViewBindings.findChildViewById(rootView, id);
      if (getRankRelative == null) {
        break missingId;
      }

      id = R.id.get_registered_type;
      TextView getRegisteredType = ViewBindings.findChildViewById(rootView, id);
      if (getRegisteredType == null) {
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

      id = R.id.rankRelative;
      TextView rankRelative = ViewBindings.findChildViewById(rootView, id);
      if (rankRelative == null) {
        break missingId;
      }

      id = R.id.registered_type_text_view;
      TextView registeredTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (registeredTypeTextView == null) {
        break missingId;
      }

      // Expects a ConstraintLayout under this id; any other view type found here fails with
      // ClassCastException.
      id = R.id.scroll_view;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleRelative;
      TextView titleRelative = ViewBindings.findChildViewById(rootView, id);
      if (titleRelative == null) {
        break missingId;
      }

      id = R.id.titleTextViewVisitDetails;
      TextView titleTextViewVisitDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewVisitDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout. Only its presence
      // is checked here, before ToolbarBinding.bind resolves the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar root has been found. Any exception thrown inside
      // ToolbarBinding.bind is not caught here, so it surfaces as is rather than through the
      // missing-id message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.totalMoney;
      TextView totalMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.totalPointsValue;
      TextView totalPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsValue == null) {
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

      id = R.id.visitId;
      TextView visitId = ViewBindings.findChildViewById(rootView, id);
      if (visitId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // FrameLayout and throws ClassCastException if bind was given some other view. Arguments
      // follow the constructor's parameter order, with binding_toolbar in place of the raw toolbar
      // view.
      return new FragmentVisitDetailsV2Binding((FrameLayout) rootView, ArrivedFlag,
          PreprintedBarcode, ageTodayVisitTextView, bookIdTotalVisitTextView,
          branchTotalVisitTextView, chemistNameTextView, commentTodayVisitTextView, copyBookingId,
          copyChemist, copyComment, copyTypeRegister, copyVisitId, edChemist,
          genderTodayVisitTextView, getBookIdTotalVisitTextView, getChemistName, getCommentTextView,
          getRankRelative, getRegisteredType, getVisitIdTextView, linearLayout, paidValue,
          rankRelative, registeredTypeTextView, scrollView, titleRelative,
          titleTextViewVisitDetails, binding_toolbar, totalMoney, totalPointsValue, totalVisitValue,
          tvTodayVisitCost, tvTodayVisitLocation, tvTodayVisitName, tvTodayVisitPhone,
          tvTodayVisitTime, tvTodayVisitcompanyName, tvVisitDiscount, tvVisitFinalVal,
          tvVisitInsurance, visitId);
    }
    // Turns the numeric id left in id into its full resource name. For example, a failure at
    // R.id.paidValue yields a name ending in id/paidValue, so the message points straight at the
    // layout entry. This local String shares its name with the label, which Java allows because
    // labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this class requires; the caller gets no binding object in
    // that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
