/*
 * Binds the test_item layout, a LinearLayout root with four text views: tvCompany, tvTitle, tvType
 * and tvmes. Both inflate overloads end in bind, which finds the four children in order and fails
 * on the first one missing. The result holds direct references, so callers set text without
 * repeated lookups.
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

public final class TestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvmes;

  /**
   * All four text arguments are TextView, so swapping two in bind's call would compile and bind
   * the wrong views.
   */
  private TestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompany,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvmes) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvmes = tvmes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only. With attachToParent true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Order is tvCompany, tvTitle, tvType, tvmes. Example: with tvTitle and tvmes both absent,
      // the break happens at tvTitle, so the message names tvTitle and tvmes is never searched
      // for.
      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvmes;
      TextView tvmes = ViewBindings.findChildViewById(rootView, id);
      if (tvmes == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after all four lookups
      // pass.
      return new TestItemBinding((LinearLayout) rootView, tvCompany, tvTitle, tvType, tvmes);
    }
    // id holds the lookup that returned null, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
