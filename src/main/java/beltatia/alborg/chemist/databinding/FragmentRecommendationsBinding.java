/*
 * Binds the fragment_recommendations layout, a ConstraintLayout root with two buttons, four text
 * views and two RecyclerViews and no included sub-layouts. inflate builds the tree and calls bind,
 * which resolves the eight children one after another. The binding is constructed only if all
 * eight are present; the first absent id becomes the message of a NullPointerException. Callers
 * then reach the views through the public final fields, which never change after construction.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView profilesTag;

  /**
   * The first of two RecyclerViews; bind matches each one by its own id, not by position.
   */
  @NonNull
  public final RecyclerView profilesTitlesRv;

  @NonNull
  public final TextView selectedProfileHint;

  @NonNull
  public final AppCompatButton skipBtn;

  @NonNull
  public final RecyclerView testsProfilesRv;

  @NonNull
  public final TextView testsTag;

  private FragmentRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneBtn, @NonNull TextView header, @NonNull TextView profilesTag,
      @NonNull RecyclerView profilesTitlesRv, @NonNull TextView selectedProfileHint,
      @NonNull AppCompatButton skipBtn, @NonNull RecyclerView testsProfilesRv,
      @NonNull TextView testsTag) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.header = header;
    this.profilesTag = profilesTag;
    this.profilesTitlesRv = profilesTitlesRv;
    this.selectedProfileHint = selectedProfileHint;
    this.skipBtn = skipBtn;
    this.testsProfilesRv = testsProfilesRv;
    this.testsTag = testsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no container; the view is neither given layout params from a parent
   * nor attached.
   */
  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does the attaching, and it
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order, so the reported id is the earliest missing one; if both
    // skipBtn and testsTag are absent, the block breaks at skipBtn after five successful lookups
    // and testsTag is never checked.
    missingId: {
      id = R.id.doneBtn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.profilesTag;
      TextView profilesTag = ViewBindings.findChildViewById(rootView, id);
      if (profilesTag == null) {
        break missingId;
      }

      id = R.id.profilesTitlesRv;
      RecyclerView profilesTitlesRv = ViewBindings.findChildViewById(rootView, id);
      if (profilesTitlesRv == null) {
        break missingId;
      }

      id = R.id.selectedProfileHint;
      TextView selectedProfileHint = ViewBindings.findChildViewById(rootView, id);
      if (selectedProfileHint == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AppCompatButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.testsProfilesRv;
      RecyclerView testsProfilesRv = ViewBindings.findChildViewById(rootView, id);
      if (testsProfilesRv == null) {
        break missingId;
      }

      id = R.id.testsTag;
      TextView testsTag = ViewBindings.findChildViewById(rootView, id);
      if (testsTag == null) {
        break missingId;
      }

      // The eight found views are passed in declaration order together with the root cast to
      // ConstraintLayout; a root of another type throws ClassCastException.
      return new FragmentRecommendationsBinding((ConstraintLayout) rootView, doneBtn, header,
          profilesTag, profilesTitlesRv, selectedProfileHint, skipBtn, testsProfilesRv, testsTag);
    }
    // Reached only through a break, so id holds the failed lookup, and getResourceName yields a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
