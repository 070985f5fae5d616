/*
 * Binds the fragment_get_covid_ag_test layout, rooted in a ConstraintLayout, to five typed view
 * fields. The inflate overloads create the view tree and call bind. bind resolves each id in field
 * order and either returns the filled binding or throws NullPointerException naming the first id
 * it could not find. The title field holds an androidx Toolbar view directly, and no nested
 * binding is created for it.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentGetCovidAgTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chmstReport;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final AppCompatButton nxtBtn;

  /**
   * The lookup result is assigned straight to a Toolbar, so a view of another class under the
   * title id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final EditText vstNumbInput;

  /**
   * Private; instances come only from bind once all five children are found.
   */
  private FragmentGetCovidAgTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chmstReport, @NonNull TextView lbl, @NonNull AppCompatButton nxtBtn,
      @NonNull Toolbar title, @NonNull EditText vstNumbInput) {
    this.rootView = rootView;
    this.chmstReport = chmstReport;
    this.lbl = lbl;
    this.nxtBtn = nxtBtn;
    this.title = title;
    this.vstNumbInput = vstNumbInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetCovidAgTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetCovidAgTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_get_covid_ag_test, parent, false);
    // Attaching happens by hand; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetCovidAgTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it names the failing view; with chmstReport
    // and lbl present but nxtBtn absent, the error names nxtBtn.
    missingId: {
      id = R.id.chmstReport;
      TextView chmstReport = ViewBindings.findChildViewById(rootView, id);
      if (chmstReport == null) {
        break missingId;
      }

      id = R.id.lbl;
      TextView lbl = ViewBindings.findChildViewById(rootView, id);
      if (lbl == null) {
        break missingId;
      }

      id = R.id.nxtBtn;
      AppCompatButton nxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (nxtBtn == null) {
        break missingId;
      }

      id = R.id.title;
      Toolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vstNumbInput;
      EditText vstNumbInput = ViewBindings.findChildViewById(rootView, id);
      if (vstNumbInput == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new FragmentGetCovidAgTestBinding((ConstraintLayout) rootView, chmstReport, lbl,
          nxtBtn, title, vstNumbInput);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
