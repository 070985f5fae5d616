/*
 * Binds the item_question_c_or_r layout, whose LinearLayout root is exposed both through getRoot
 * and as baseLayout, alongside two CheckBoxes and a nested LinearLayout. bind takes the root
 * directly, looks up the other three ids in order, and throws NullPointerException naming the
 * first one that is absent.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemQuestionCOrRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than finding a child.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout layoutQue;

  /**
   * Typed CheckBox; its lookup fails with ClassCastException if the id is on a view that isn't a
   * CheckBox.
   */
  @NonNull
  public final CheckBox radio;

  private ItemQuestionCOrRBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull CheckBox checkbox, @NonNull LinearLayout layoutQue,
      @NonNull CheckBox radio) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.checkbox = checkbox;
    this.layoutQue = layoutQue;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCOrRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCOrRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_c_or_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCOrRBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root fails here with ClassCastException
      // before any id is checked; this step records no id and never reaches the missing-view
      // message.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layoutQue;
      LinearLayout layoutQue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQue == null) {
        break missingId;
      }

      id = R.id.radio;
      CheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // rootView and baseLayout are passed as the same view, so getRoot() and baseLayout return
      // the identical object.
      return new ItemQuestionCOrRBinding((LinearLayout) rootView, baseLayout, checkbox, layoutQue,
          radio);
    }
    // For example, if checkbox is found but layoutQue is not, id is R.id.layoutQue and radio is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
