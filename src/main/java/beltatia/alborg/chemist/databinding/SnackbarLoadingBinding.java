/*
 * Binds the snackbar_loading layout, whose root is a LoadingSnackBarLayout, exposing the Title
 * card and the textMessage text view. The inflate overloads build the view tree and pass it to
 * bind. bind checks both children, then stores them along with the root, which getRoot returns
 * with its specific type.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackBarLayout;

public final class SnackbarLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingSnackBarLayout rootView;

  @NonNull
  public final CardView Title;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, so the only path to an instance is through bind.
   */
  private SnackbarLoadingBinding(@NonNull LoadingSnackBarLayout rootView, @NonNull CardView Title,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.Title = Title;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LoadingSnackBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent affects only the layout params; addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.snackbar_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Title is checked before textMessage, so when both are absent the message names Title.
      id = R.id.Title;
      CardView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root must be a LoadingSnackBarLayout, or this cast throws ClassCastException after
      // both lookups have succeeded.
      return new SnackbarLoadingBinding((LoadingSnackBarLayout) rootView, Title, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
