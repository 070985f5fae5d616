/*
 * Wraps the views of fragment_login, rooted in a LinearLayout, in typed fields. bind first finds
 * the included child and passes it to ContentActivityLoginBinding.bind, so that layout's views are
 * reached through the included field. It then finds the toolbar and tvLanguage. inflate only
 * inflates the layout and defers to bind.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the child with id included; its own views are accessed through
   * this object.
   */
  @NonNull
  public final ContentActivityLoginBinding included;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguage;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ContentActivityLoginBinding included, @NonNull Toolbar toolbar,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.included = included;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run included, toolbar, tvLanguage; if included is present but toolbar is absent, id
    // is toolbar when the block exits, and the message names it.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is created before toolbar is checked, so it runs even when a later
      // lookup fails.
      ContentActivityLoginBinding binding_included = ContentActivityLoginBinding.bind(included);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, binding_included, toolbar,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
