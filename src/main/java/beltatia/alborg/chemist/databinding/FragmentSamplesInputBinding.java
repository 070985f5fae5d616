/*
 * Binds the fragment_samples_input layout, a ConstraintLayout root holding a text view, a button,
 * a toolbar and an edit text. The toolbar is looked up as a plain Toolbar with id title and is not
 * wrapped in a nested binding, so its children are not checked. inflate feeds bind, which resolves
 * the four views in order. Bind throws a NullPointerException naming the first missing id.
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

public final class FragmentSamplesInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chmstReport;

  @NonNull
  public final AppCompatButton retrieveSamples;

  /**
   * Held as the Toolbar widget itself, so callers work with the widget directly rather than
   * through inner binding fields.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final AppCompatEditText visitIdInput;

  private FragmentSamplesInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chmstReport, @NonNull AppCompatButton retrieveSamples,
      @NonNull Toolbar title, @NonNull AppCompatEditText visitIdInput) {
    this.rootView = rootView;
    this.chmstReport = chmstReport;
    this.retrieveSamples = retrieveSamples;
    this.title = title;
    this.visitIdInput = visitIdInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamplesInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamplesInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_samples_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamplesInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the one that failed; for
    // example, if visitIdInput is missing, all three earlier views pass and the message names
    // visitIdInput.
    missingId: {
      id = R.id.chmstReport;
      TextView chmstReport = ViewBindings.findChildViewById(rootView, id);
      if (chmstReport == null) {
        break missingId;
      }

      id = R.id.retrieve_samples;
      AppCompatButton retrieveSamples = ViewBindings.findChildViewById(rootView, id);
      if (retrieveSamples == null) {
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

      // Reached only when all four lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException if bind was handed a root of another type.
      return new FragmentSamplesInputBinding((ConstraintLayout) rootView, chmstReport,
          retrieveSamples, title, visitIdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
