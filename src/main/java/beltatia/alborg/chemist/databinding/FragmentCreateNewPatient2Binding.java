/*
 * Binds a layout whose only bound view is its FrameLayout root. inflate creates
 * R.layout.fragment_create_new_patient2 and bind wraps that root directly, with no child lookups
 * and so no missing-id error.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import beltatia.alborg.chemist.R;

public final class FragmentCreateNewPatient2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCreateNewPatient2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPatient2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPatient2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_new_patient2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPatient2Binding bind(@NonNull View rootView) {
    // Rejects a null argument with a NullPointerException labelled rootView; any non-null root
    // that is not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCreateNewPatient2Binding((FrameLayout) rootView);
  }
}
