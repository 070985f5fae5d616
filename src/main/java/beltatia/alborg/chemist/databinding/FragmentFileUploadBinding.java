/*
 * Exposes the views of fragment_file_upload, a layout with a ScrollView root, as typed fields.
 * inflate builds the view tree and defers to bind. bind resolves the header first, wrapping it in
 * a ToolbarBinding, then the remaining children. It either returns a complete binding or throws
 * with the name of the first absent id.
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

public final class FragmentFileUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextView patName;

  /**
   * Typed as ConstraintLayout, so a view of another class under the scroll_view id fails with
   * ClassCastException in bind rather than with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final AppCompatButton uploadBtn;

  @NonNull
  public final TextView uploadDocument;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentFileUploadBinding(@NonNull ScrollView rootView, @NonNull ToolbarBinding header,
      @NonNull TextView patName, @NonNull ConstraintLayout scrollView,
      @NonNull AppCompatButton uploadBtn, @NonNull TextView uploadDocument) {
    this.rootView = rootView;
    this.header = header;
    this.patName = patName;
    this.scrollView = scrollView;
    this.uploadBtn = uploadBtn;
    this.uploadDocument = uploadDocument;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the ScrollView root that bind
    // later casts.
    View root = inflater.inflate(R.layout.fragment_file_upload, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run header, patName, scroll_view, uploadBtn, uploadDocument; whichever is first
    // absent leaves its id in id when the block is broken.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header child is converted to a nested binding immediately, so later code reaches its
      // views through the header field.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.patName;
      TextView patName = ViewBindings.findChildViewById(rootView, id);
      if (patName == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ScrollView.
      return new FragmentFileUploadBinding((ScrollView) rootView, binding_header, patName,
          scrollView, uploadBtn, uploadDocument);
    }
    // Reached only after a break; the id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
