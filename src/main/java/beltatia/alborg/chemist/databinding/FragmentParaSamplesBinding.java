/*
 * Binds the fragment_para_samples layout to typed fields. Callers either inflate it through one of
 * the two inflate overloads or pass an existing view to bind. Bind looks up each required child by
 * id and returns a binding that holds the ConstraintLayout root, six views and a nested
 * ToolbarBinding. The fields are final and set once in the private constructor, so bind is the
 * only way to obtain an instance. The first missing view stops construction with a
 * NullPointerException that names its id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentParaSamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chmstReport;

  @NonNull
  public final LinearLayout editDocLayout;

  @NonNull
  public final AppCompatButton retrieveSamples;

  @NonNull
  public final RecyclerView rvSamples;

  /**
   * Wraps the included toolbar layout in its own binding rather than holding the raw view, so the
   * toolbar's children are reached as that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoSamples;

  @NonNull
  public final AppCompatEditText visitIdInput;

  private FragmentParaSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chmstReport, @NonNull LinearLayout editDocLayout,
      @NonNull AppCompatButton retrieveSamples, @NonNull RecyclerView rvSamples,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoSamples,
      @NonNull AppCompatEditText visitIdInput) {
    this.rootView = rootView;
    this.chmstReport = chmstReport;
    this.editDocLayout = editDocLayout;
    this.retrieveSamples = retrieveSamples;
    this.rvSamples = rvSamples;
    this.toolbar = toolbar;
    this.tvNoSamples = tvNoSamples;
    this.visitIdInput = visitIdInput;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout, so it is the top of the
   * inflated hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentParaSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParaSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params
    // when given; with attachToParent true and parent null, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_para_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParaSamplesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labelled block, skipping the constructor and
    // leaving id set to the missing view, and later lookups are never tried; for example, if
    // rvSamples is absent, the first three views are found, id is R.id.rvSamples at the break, and
    // the message names it as package:id/rvSamples.
    missingId: {
      id = R.id.chmstReport;
      TextView chmstReport = ViewBindings.findChildViewById(rootView, id);
      if (chmstReport == null) {
        break missingId;
      }

      id = R.id.edit_doc_layout;
      LinearLayout editDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDocLayout == null) {
        break missingId;
      }

      id = R.id.retrieve_samples;
      AppCompatButton retrieveSamples = ViewBindings.findChildViewById(rootView, id);
      if (retrieveSamples == null) {
        break missingId;
      }

      id = R.id.rvSamples;
      RecyclerView rvSamples = ViewBindings.findChildViewById(rootView, id);
      if (rvSamples == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind checks its inner views and throws its own exception if they are
      // missing, before tvNoSamples is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvNoSamples;
      TextView tvNoSamples = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSamples == null) {
        break missingId;
      }

      id = R.id.visitIdInput;
      AppCompatEditText visitIdInput = ViewBindings.findChildViewById(rootView, id);
      if (visitIdInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentParaSamplesBinding((ConstraintLayout) rootView, chmstReport, editDocLayout,
          retrieveSamples, rvSamples, binding_toolbar, tvNoSamples, visitIdInput);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
