/*
 * Binds one inflated item_today_visit row: a LinearLayout root, two AppCompatButtons, an
 * ImageView, an inner LinearLayout and seven TextViews, all held as final public fields. The
 * inflate overloads inflate the layout and pass the root to bind, and bind may also be called on a
 * tree that already exists. bind performs eleven id lookups, takes baseLayout from the root
 * itself, and calls the private constructor only when every lookup returned a view. Any absent id
 * stops binding with a NullPointerException naming the first one missing.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemTodayVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bCalendar;

  /**
   * Refers to the same view as rootView; bind casts the root into this field rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final AppCompatButton cancelVisit;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final LinearLayout llTodayVisit;

  @NonNull
  public final TextView paidValue;

  @NonNull
  public final TextView tvTodayVisitCost;

  @NonNull
  public final TextView tvTodayVisitLocation;

  @NonNull
  public final TextView tvTodayVisitPatientName;

  @NonNull
  public final TextView tvTodayVisitPhone;

  @NonNull
  public final TextView tvTodayVisitTime;

  @NonNull
  public final TextView tvTodayVisitTitle;

  /**
   * Reached only from bind after all eleven lookups succeed, so no argument is null.
   */
  private ItemTodayVisitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bCalendar, @NonNull LinearLayout baseLayout,
      @NonNull AppCompatButton cancelVisit, @NonNull ImageView ivImageIcon,
      @NonNull LinearLayout llTodayVisit, @NonNull TextView paidValue,
      @NonNull TextView tvTodayVisitCost, @NonNull TextView tvTodayVisitLocation,
      @NonNull TextView tvTodayVisitPatientName, @NonNull TextView tvTodayVisitPhone,
      @NonNull TextView tvTodayVisitTime, @NonNull TextView tvTodayVisitTitle) {
    this.rootView = rootView;
    this.bCalendar = bCalendar;
    this.baseLayout = baseLayout;
    this.cancelVisit = cancelVisit;
    this.ivImageIcon = ivImageIcon;
    this.llTodayVisit = llTodayVisit;
    this.paidValue = paidValue;
    this.tvTodayVisitCost = tvTodayVisitCost;
    this.tvTodayVisitLocation = tvTodayVisitLocation;
    this.tvTodayVisitPatientName = tvTodayVisitPatientName;
    this.tvTodayVisitPhone = tvTodayVisitPhone;
    this.tvTodayVisitTime = tvTodayVisitTime;
    this.tvTodayVisitTitle = tvTodayVisitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout parameters;
    // the optional attach happens in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_today_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // missing; the lookups stop at the first miss, so if cancel_visit and paidValue were both
    // absent, only cancel_visit is reported.
    missingId: {
      id = R.id.bCalendar;
      AppCompatButton bCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bCalendar == null) {
        break missingId;
      }

      // This cast comes right after the bCalendar lookup, so a root that is not a LinearLayout
      // throws ClassCastException here before the other ten lookups run, while a missing bCalendar
      // is still reported first.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.cancel_visit;
      AppCompatButton cancelVisit = ViewBindings.findChildViewById(rootView, id);
      if (cancelVisit == null) {
        break missingId;
      }

      id = R.id.ivImageIcon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
        break missingId;
      }

      id = R.id.llTodayVisit;
      LinearLayout llTodayVisit = ViewBindings.findChildViewById(rootView, id);
      if (llTodayVisit == null) {
        break missingId;
      }

      id = R.id.paidValue;
      TextView paidValue = ViewBindings.findChildViewById(rootView, id);
      if (paidValue == null) {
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

      id = R.id.tvTodayVisitPatientName;
      TextView tvTodayVisitPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitPatientName == null) {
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

      id = R.id.tvTodayVisitTitle;
      TextView tvTodayVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle == null) {
        break missingId;
      }

      return new ItemTodayVisitBinding((LinearLayout) rootView, bCalendar, baseLayout, cancelVisit,
          ivImageIcon, llTodayVisit, paidValue, tvTodayVisitCost, tvTodayVisitLocation,
          tvTodayVisitPatientName, tvTodayVisitPhone, tvTodayVisitTime, tvTodayVisitTitle);
    }
    // getResourceName turns the failing id into its full resource name so the message identifies
    // the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
