/*
 * Binds the test_collection_layout layout, a ConstraintLayout root with cancelledLine,
 * collectionCheckBox, imgView, progressBar and tvTestName. The inflate overloads inflate the
 * layout and hand it to bind. bind checks each child in turn and builds the binding only when all
 * five are present. Apart from collectionCheckBox, which stands where the cancel layout has a
 * cancel TextView, the ids match those of TestCancelLayoutBinding.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class TestCollectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cancelledLine;

  /**
   * Must be a CheckBox: bind's typed assignment throws ClassCastException for any other view type
   * with this id.
   */
  @NonNull
  public final CheckBox collectionCheckBox;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTestName;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private TestCollectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancelledLine, @NonNull CheckBox collectionCheckBox,
      @NonNull ImageView imgView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.cancelledLine = cancelledLine;
    this.collectionCheckBox = collectionCheckBox;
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
  public static TestCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, sets layout params only. Attaching is done by addView, and a null
    // parent there throws when attachToParent is true.
    View root = inflater.inflate(R.layout.test_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCollectionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Checked first, before collectionCheckBox, imgView, progressBar and tvTestName. Example: if
      // only progressBar is absent, the first three lookups succeed and the break leaves id at
      // R.id.progressBar.
      id = R.id.cancelledLine;
      View cancelledLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelledLine == null) {
        break missingId;
      }

      id = R.id.collectionCheckBox;
      // The generic lookup result is cast to CheckBox on assignment, so a wrong widget type fails
      // here rather than reaching the missing-id message.
      CheckBox collectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (collectionCheckBox == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
      // every lookup has passed.
      return new TestCollectionLayoutBinding((ConstraintLayout) rootView, cancelledLine,
          collectionCheckBox, imgView, progressBar, tvTestName);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
