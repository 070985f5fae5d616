/*
 * Gives typed access to the views of the fragment_tests_list layout: two AppCompatButtons, a
 * RecyclerView and an included toolbar. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each required child, wraps the toolbar in a nested ToolbarBinding and calls
 * the private constructor. getRoot then returns the RelativeLayout for the caller to show, and
 * bind can also be called alone on a tree that already exists.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentTestsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bStart;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatButton paymentbtn;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so every instance comes from bind, which has already confirmed that no field would be
   * null.
   */
  private FragmentTestsListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bStart, @NonNull RecyclerView content,
      @NonNull AppCompatButton paymentbtn, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bStart = bStart;
    this.content = content;
    this.paymentbtn = paymentbtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // happens by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestsListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.bStart;
      AppCompatButton bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.paymentbtn;
      AppCompatButton paymentbtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentbtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTestsListBinding((RelativeLayout) rootView, bStart, content, paymentbtn,
          binding_toolbar);
    }
    // id still holds the last value assigned before the break, so if content is missing the
    // message carries the name of R.id.content in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
