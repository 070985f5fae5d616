/*
 * Gives typed access to the views of the fragment_upload_documents layout, whose root is a
 * ScrollView. inflate creates the tree and passes it to bind. bind finds five children in a fixed
 * order, wrapping the toolbar in a ToolbarBinding partway through, and builds the holder only when
 * all of them are present. Callers reach the skip and upload buttons, the TextView and the inner
 * ConstraintLayout through public final fields, and getRoot returns the ScrollView.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentUploadDocumentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The ConstraintLayout found by R.id.scroll_view inside the root, not the ScrollView root
   * itself, which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final AppCompatButton skipBtn;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton uploadBtn;

  @NonNull
  public final TextView uploadDocument;

  private FragmentUploadDocumentsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout scrollView, @NonNull AppCompatButton skipBtn,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatButton uploadBtn,
      @NonNull TextView uploadDocument) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.skipBtn = skipBtn;
    this.toolbar = toolbar;
    this.uploadBtn = uploadBtn;
    this.uploadDocument = uploadDocument;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; when attachToParent is true the root is added
    // by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_upload_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDocumentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.scroll_view;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AppCompatButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before uploadBtn is looked up, so an exception from
      // ToolbarBinding.bind is raised before the uploadBtn and uploadDocument checks run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.uploadBtn;
      AppCompatButton uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.uploadDocument;
      TextView uploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocument == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentUploadDocumentsBinding((ScrollView) rootView, scrollView, skipBtn,
          binding_toolbar, uploadBtn, uploadDocument);
    }
    // id holds whichever id was set last before the break, so if only uploadDocument is missing,
    // the message names R.id.uploadDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
