/*
 * Binds the nav_header_main layout, exposing its two text views as fields next to the LinearLayout
 * root. inflate creates the view tree and hands it to bind. bind looks for header_app_version,
 * then header_textview_email, and throws naming whichever is absent first.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerAppVersion;

  @NonNull
  public final TextView headerTextviewEmail;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView headerAppVersion,
      @NonNull TextView headerTextviewEmail) {
    this.rootView = rootView;
    this.headerAppVersion = headerAppVersion;
    this.headerTextviewEmail = headerTextviewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false regardless of the flag, so the return value is the header's own
    // root. The flag is honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If header_app_version is absent, the block exits at the first check and the exception names
    // that id, even if the email view exists.
    missingId: {
      id = R.id.header_app_version;
      TextView headerAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (headerAppVersion == null) {
        break missingId;
      }

      id = R.id.header_textview_email;
      TextView headerTextviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerTextviewEmail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new NavHeaderMainBinding((LinearLayout) rootView, headerAppVersion,
          headerTextviewEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
