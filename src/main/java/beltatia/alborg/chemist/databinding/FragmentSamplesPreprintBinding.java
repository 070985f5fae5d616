/*
 * Binds the fragment_samples_preprint layout, a ConstraintLayout root with two text views, a
 * RecyclerView and a plain Toolbar under id title. Both inflate overloads produce the view tree
 * and return bind's result. Bind looks up the four views in declaration order and constructs the
 * binding only when all of them exist. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentSamplesPreprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView patName;

  @NonNull
  public final TextView patNameLbl;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final Toolbar title;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentSamplesPreprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView patName, @NonNull TextView patNameLbl,
      @NonNull RecyclerView resultsRecyclerView, @NonNull Toolbar title) {
    this.rootView = rootView;
    this.patName = patName;
    this.patNameLbl = patNameLbl;
    this.resultsRecyclerView = resultsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamplesPreprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamplesPreprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent triggers addView instead, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_samples_preprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamplesPreprintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor; if resultsRecyclerView is missing, patName and patNameLbl
    // pass, id stays at R.id.resultsRecyclerView, and title is never looked up.
    missingId: {
      id = R.id.patName;
      TextView patName = ViewBindings.findChildViewById(rootView, id);
      if (patName == null) {
        break missingId;
      }

      id = R.id.patNameLbl;
      TextView patNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (patNameLbl == null) {
        break missingId;
      }

      id = R.id.resultsRecyclerView;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      Toolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSamplesPreprintBinding((ConstraintLayout) rootView, patName, patNameLbl,
          resultsRecyclerView, title);
    }
    // getResourceName formats the numeric id as package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
