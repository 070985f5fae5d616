/*
 * Binds the SMS dialog layout, rooted in a ConstraintLayout, to typed fields for a message
 * TextView, a send button, a phone EditText, a button row and a ProgressBar. Both inflate
 * overloads lead into bind. bind resolves the five children in a fixed order and fails on the
 * first one it cannot find, so a binding that does get built never holds a null field.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PointsMessage;

  @NonNull
  public final AppCompatButton bSend;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final ProgressBar smsProgressBar;

  private DialogSmsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView PointsMessage,
      @NonNull AppCompatButton bSend, @NonNull EditText editPhone,
      @NonNull LinearLayout linearLayoutButtons, @NonNull ProgressBar smsProgressBar) {
    this.rootView = rootView;
    this.PointsMessage = PointsMessage;
    this.bSend = bSend;
    this.editPhone = editPhone;
    this.linearLayoutButtons = linearLayoutButtons;
    this.smsProgressBar = smsProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach must stay false here. With true, inflate returns the parent rather than the inflated
    // root, and bind would then search beneath the wrong view.
    View root = inflater.inflate(R.layout.dialog_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.PointsMessage;
      TextView PointsMessage = ViewBindings.findChildViewById(rootView, id);
      if (PointsMessage == null) {
        break missingId;
      }

      id = R.id.bSend;
      AppCompatButton bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // The resource id linearLayout_buttons is bound to the camel-cased field
      // linearLayoutButtons.
      id = R.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.smsProgressBar;
      ProgressBar smsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smsProgressBar == null) {
        break missingId;
      }

      return new DialogSmsBinding((ConstraintLayout) rootView, PointsMessage, bSend, editPhone,
          linearLayoutButtons, smsProgressBar);
    }
    // The ids are checked in declaration order, so a layout that lacks both editPhone and
    // smsProgressBar reports only editPhone, the first one reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
