/*
 * Binds the item_accepted_list layout: a LinearLayout root holding two AppCompatButtons, an
 * ImageView and five TextViews, each kept in a public final field. Callers either inflate, which
 * builds the view tree from R.layout.item_accepted_list and hands it to bind, or call bind on a
 * tree they already have. bind resolves every child by id in a fixed order and builds the holder
 * only once all eight are found, so a holder never carries a null view. The first missing id ends
 * the search with a NullPointerException.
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

public final class ItemAcceptedListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; callers reach the children only through the
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bCalendar;

  @NonNull
  public final AppCompatButton bView;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final TextView tvTodayVisitCost;

  @NonNull
  public final TextView tvTodayVisitLocation;

  @NonNull
  public final TextView tvTodayVisitTime;

  @NonNull
  public final TextView tvTodayVisitTitle;

  @NonNull
  public final TextView tvVisitDT;

  /**
   * Private, so instances come only from bind, which has already checked every view before calling
   * it.
   */
  private ItemAcceptedListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bCalendar,
      @NonNull AppCompatButton bView, @NonNull ImageView ivImageIcon,
      @NonNull TextView tvTodayVisitCost, @NonNull TextView tvTodayVisitLocation,
      @NonNull TextView tvTodayVisitTime, @NonNull TextView tvTodayVisitTitle,
      @NonNull TextView tvVisitDT) {
    this.rootView = rootView;
    this.bCalendar = bCalendar;
    this.bView = bView;
    this.ivImageIcon = ivImageIcon;
    this.tvTodayVisitCost = tvTodayVisitCost;
    this.tvTodayVisitLocation = tvTodayVisitLocation;
    this.tvTodayVisitTime = tvTodayVisitTime;
    this.tvTodayVisitTitle = tvTodayVisitTitle;
    this.tvVisitDT = tvVisitDT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no container to resolve against, so
    // whoever adds the root to a parent later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so the parent can still supply layout params, then
    // attaches separately below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_accepted_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static ItemAcceptedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bCalendar;
      AppCompatButton bCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bCalendar == null) {
        break missingId;
      }

      id = R.id.bView;
      AppCompatButton bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.ivImageIcon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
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

      id = R.id.tvVisitDT;
      TextView tvVisitDT = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDT == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds; a root that isn't a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new ItemAcceptedListBinding((LinearLayout) rootView, bCalendar, bView, ivImageIcon,
          tvTodayVisitCost, tvTodayVisitLocation, tvTodayVisitTime, tvTodayVisitTitle, tvVisitDT);
    }
    // Reached only through a break, so id still holds the lookup that failed. The name reads like
    // "beltatia.alborg.chemist:id/bView".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if bCalendar and bView are found but ivImageIcon is not, id holds
    // R.id.ivImageIcon and the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
