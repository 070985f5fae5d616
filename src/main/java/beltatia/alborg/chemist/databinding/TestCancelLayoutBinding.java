/*
 * Binds the test_cancel_layout layout, a ConstraintLayout root with the cancel text, a
 * cancelledLine view, imgView, progressBar and tvTestName. The inflate overloads inflate the
 * layout and call bind. bind checks the five children in a fixed order and fails on the first one
 * missing. It shares four ids with the test_collection_layout binding and differs only in cancel.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class TestCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as plain View, so its lookup accepts a widget of any kind.
   */
  @NonNull
  public final View cancelledLine;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTestName;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private TestCancelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull View cancelledLine, @NonNull ImageView imgView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelledLine = cancelledLine;
    this.imgView = imgView;
    this.progressBar = progressBar;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent gives only layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.test_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCancelLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookup order is cancel, cancelledLine, imgView, progressBar, tvTestName. Example: with
      // imgView and tvTestName both absent, the break leaves id at R.id.imgView, so only imgView
      // is named.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelledLine;
      View cancelledLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLine == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup returns a generic type that is cast on assignment, so a view with this id that
      // is not a ProgressBar throws ClassCastException and not the missing-id error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // pass.
      return new TestCancelLayoutBinding((ConstraintLayout) rootView, cancel, cancelledLine, imgView,
          progressBar, tvTestName);
    }
    // The message holds the id's resource name, taken from the id value left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
