/*
 * Binds the views of the fragment_schedule layout, whose root is a ScrollView, to typed fields so
 * callers can reach them without looking up ids. Either inflate overload inflates the layout and
 * hands the root to bind. bind finds each required child by id in a fixed order and builds the
 * object through the private constructor, or throws naming the first id it could not find. The two
 * included layouts, steppers and toolbar, are exposed as their own binding objects rather than as
 * raw views.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to ScrollView, so this must be the
   * layout's top-level view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton addScheduleBtn;

  @NonNull
  public final AppCompatButton bSelectDate;

  @NonNull
  public final AppCompatButton bSelectTime;

  @NonNull
  public final TextView emptyDataMessage;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final Spinner sBranch;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView selectTimeManualTextView;

  /**
   * Wraps the included view with id steppers. The views inside it are resolved by
   * SteppersBinding.bind, not here.
   */
  @NonNull
  public final SteppersBinding steppers;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Each field is set once and never changes.
   */
  private FragmentScheduleBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton addScheduleBtn, @NonNull AppCompatButton bSelectDate,
      @NonNull AppCompatButton bSelectTime, @NonNull TextView emptyDataMessage,
      @NonNull TextView orTextView, @NonNull Spinner sBranch, @NonNull RecyclerView scheduleList,
      @NonNull TextView selectTimeManualTextView, @NonNull SteppersBinding steppers,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addScheduleBtn = addScheduleBtn;
    this.bSelectDate = bSelectDate;
    this.bSelectTime = bSelectTime;
    this.emptyDataMessage = emptyDataMessage;
    this.orTextView = orTextView;
    this.sBranch = sBranch;
    this.scheduleList = scheduleList;
    this.selectTimeManualTextView = selectTimeManualTextView;
    this.steppers = steppers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below. The parent still supplies layout
    // parameters, while bind receives the inflated root itself rather than the parent. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated fragment_schedule root. rootView must be a ScrollView, or the
   * cast at the end throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_schedule_Btn;
      AppCompatButton addScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleBtn == null) {
        break missingId;
      }

      id = R.id.bSelectDate;
      AppCompatButton bSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (bSelectDate == null) {
        break missingId;
      }

      id = R.id.bSelectTime;
      AppCompatButton bSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (bSelectTime == null) {
        break missingId;
      }

      id = R.id.empty_data_message;
      TextView emptyDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataMessage == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.sBranch;
      Spinner sBranch = ViewBindings.findChildViewById(rootView, id);
      if (sBranch == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.selectTimeManual_text_view;
      TextView selectTimeManualTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeManualTextView == null) {
        break missingId;
      }

      id = R.id.steppers;
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // Built as soon as steppers is found. If toolbar is then missing, this binding is dropped
      // and the exception names toolbar.
      SteppersBinding binding_steppers = SteppersBinding.bind(steppers);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentScheduleBinding((ScrollView) rootView, addScheduleBtn, bSelectDate,
          bSelectTime, emptyDataMessage, orTextView, sBranch, scheduleList, selectTimeManualTextView,
          binding_steppers, binding_toolbar);
    }
    // Reached only through a break, so id is the one that failed. For example, if add_schedule_Btn
    // is found but bSelectDate is not, the message ends with the full resource name in the form
    // package:id/bSelectDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
