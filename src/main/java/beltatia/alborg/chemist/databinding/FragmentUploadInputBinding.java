/*
 * Gives typed access to the views of the fragment_upload_input layout: a report TextView, a
 * button, a Toolbar and an AppCompatEditText for the visit id input. inflate creates the tree and
 * hands it to bind. bind finds the four children in order and builds the holder around the
 * ConstraintLayout root. The toolbar is held as a plain Toolbar widget, so this binding depends on
 * no nested binding class.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentUploadInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chmstReport;

  @NonNull
  public final AppCompatButton getInfoBtn;

  /**
   * The Toolbar widget found directly by R.id.title, so callers work on it without a
   * ToolbarBinding.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final AppCompatEditText visitIdInput;

  private FragmentUploadInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chmstReport, @NonNull AppCompatButton getInfoBtn, @NonNull Toolbar title,
      @NonNull AppCompatEditText visitIdInput) {
    this.rootView = rootView;
    this.chmstReport = chmstReport;
    this.getInfoBtn = getInfoBtn;
    this.title = title;
    this.visitIdInput = visitIdInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated view; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.chmstReport;
      TextView chmstReport = ViewBindings.findChildViewById(rootView, id);
      if (chmstReport == null) {
        break missingId;
      }

      id = R.id.getInfoBtn;
      AppCompatButton getInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (getInfoBtn == null) {
        break missingId;
      }

      id = R.id.title;
      Toolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visitIdInput;
      AppCompatEditText visitIdInput = ViewBindings.findChildViewById(rootView, id);
      if (visitIdInput == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentUploadInputBinding((ConstraintLayout) rootView, chmstReport, getInfoBtn,
          title, visitIdInput);
    }
    // If chmstReport and visitIdInput are both missing, only chmstReport is named, because the
    // first failed lookup leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
