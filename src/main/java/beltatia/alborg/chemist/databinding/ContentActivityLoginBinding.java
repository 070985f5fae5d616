/*
 * Binds the content_activity_login layout, whose root is a ScrollView, to a button, two EditTexts,
 * an ImageButton and a TextView. inflate builds the tree and delegates to bind. bind resolves the
 * five IDs one after another and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the root typed as
 * ScrollView, so callers need no cast.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ContentActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and set once in the constructor, so they keep pointing at the
   * views bind found for the life of the binding.
   */
  @NonNull
  public final AppCompatButton bLogin;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageButton showPass;

  @NonNull
  public final TextView tvForgetPassword;

  private ContentActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton bLogin, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageButton showPass, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.showPass = showPass;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the ScrollView itself. Attaching,
    // when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bLogin;
      AppCompatButton bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The layout ID is show_pass while the field is showPass. The lookup uses the layout
      // spelling, so renaming the ID means updating this line too.
      id = R.id.show_pass;
      ImageButton showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Casts the root to ScrollView. A layout whose root is another type fails here with
      // ClassCastException, even though every child was found.
      return new ContentActivityLoginBinding((ScrollView) rootView, bLogin, etEmail, etPassword,
          showPass, tvForgetPassword);
    }
    // Reached only through a break, with id still holding the ID of the lookup that returned null.
    // For example, it holds R.id.etPassword when the email field exists but the password field
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
