/*
 * Binds the fragment_survey layout, rooted in a ConstraintLayout, to typed fields for a button, an
 * ImageView, two TextViews, a RecyclerView, an inner ScrollView, a ProgressBar and the included
 * toolbar. The inflate overloads inflate the layout and pass its root to bind. bind looks up eight
 * ids in a fixed order and wraps the toolbar in its own binding. It either returns the finished
 * object or throws naming the first id absent under the root.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bConfirm;

  @NonNull
  public final ImageView ivHomeImage;

  @NonNull
  public final TextView noQues;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * A ScrollView child of the root, distinct from it. getRoot returns the ConstraintLayout, not
   * this view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvProfileName;

  /**
   * ProgressBar found under the id wait. The binding only holds the reference and sets nothing on
   * it.
   */
  @NonNull
  public final ProgressBar wait;

  /**
   * Arguments follow the order of the lookups in bind, with toolbar already converted to its
   * binding.
   */
  private FragmentSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bConfirm, @NonNull ImageView ivHomeImage, @NonNull TextView noQues,
      @NonNull RecyclerView rvQuestions, @NonNull ScrollView scrollView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvProfileName, @NonNull ProgressBar wait) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.ivHomeImage = ivHomeImage;
    this.noQues = noQues;
    this.rvQuestions = rvQuestions;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvProfileName = tvProfileName;
    this.wait = wait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, then added by hand when attachToParent is true. That
   * case requires a non-null parent.
   */
  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the layout's ConstraintLayout. Lookups search beneath it, and the cast
   * happens only once every id is found.
   */
  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bConfirm;
      AppCompatButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.ivHomeImage;
      ImageView ivHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeImage == null) {
        break missingId;
      }

      id = R.id.no_ques;
      TextView noQues = ViewBindings.findChildViewById(rootView, id);
      if (noQues == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's own children. The outer lookup only proves the
      // included view is present.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.wait;
      ProgressBar wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      return new FragmentSurveyBinding((ConstraintLayout) rootView, bConfirm, ivHomeImage, noQues,
          rvQuestions, scrollView, binding_toolbar, tvProfileName, wait);
    }
    // With bConfirm through scrollView present but the toolbar missing, id is R.id.toolbar.
    // getResourceName then gives its package:id/toolbar form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
