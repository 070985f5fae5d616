/*
 * Holds typed references into one inflated item_questions view tree so callers reach its widgets
 * without repeated lookups. Callers either call an inflate overload, which inflates the layout and
 * hands the root to bind, or call bind directly on a tree that already exists. bind finds every
 * required child by id and passes them all to the private constructor, so every public field is
 * non-null once an instance exists. baseLayout is not looked up: it is the root itself, the same
 * object getRoot returns. A missing child ends binding with a NullPointerException that names the
 * first absent id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class ItemQuestionsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the LinearLayout it was cast to; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Type1;

  @NonNull
  public final RadioGroup Type2;

  @NonNull
  public final RadioGroup Type3;

  @NonNull
  public final LinearLayout Type4;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final RecyclerView checkList;

  @NonNull
  public final LinearLayout layoutQue;

  @NonNull
  public final RecyclerView multipleChoice;

  @NonNull
  public final TextView quesTitle;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final AppCompatButton qusConfirm;

  @NonNull
  public final RadioButton radioFalse;

  @NonNull
  public final RadioButton radioTrue;

  @NonNull
  public final EditText writeAnswer;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * thirteen lookups succeed.
   */
  private ItemQuestionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Type1,
      @NonNull RadioGroup Type2, @NonNull RadioGroup Type3, @NonNull LinearLayout Type4,
      @NonNull LinearLayout baseLayout, @NonNull RecyclerView checkList,
      @NonNull LinearLayout layoutQue, @NonNull RecyclerView multipleChoice,
      @NonNull TextView quesTitle, @NonNull ImageView questionImg,
      @NonNull AppCompatButton qusConfirm, @NonNull RadioButton radioFalse,
      @NonNull RadioButton radioTrue, @NonNull EditText writeAnswer) {
    this.rootView = rootView;
    this.Type1 = Type1;
    this.Type2 = Type2;
    this.Type3 = Type3;
    this.Type4 = Type4;
    this.baseLayout = baseLayout;
    this.checkList = checkList;
    this.layoutQue = layoutQue;
    this.multipleChoice = multipleChoice;
    this.quesTitle = quesTitle;
    this.questionImg = questionImg;
    this.qusConfirm = qusConfirm;
    this.radioFalse = radioFalse;
    this.radioTrue = radioTrue;
    this.writeAnswer = writeAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * by hand when attachToParent is set; that path needs a non-null parent.
   */
  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a null result breaks out of this block,
    // id still holds the one that failed and the code after the block can name it. Lookups run in
    // the order written and stop at the first miss: if both check_list and writeAnswer were
    // absent, only check_list would be reported.
    missingId: {
      id = R.id.Type_1;
      LinearLayout Type1 = ViewBindings.findChildViewById(rootView, id);
      if (Type1 == null) {
        break missingId;
      }

      id = R.id.Type_2;
      RadioGroup Type2 = ViewBindings.findChildViewById(rootView, id);
      if (Type2 == null) {
        break missingId;
      }

      id = R.id.Type_3;
      RadioGroup Type3 = ViewBindings.findChildViewById(rootView, id);
      if (Type3 == null) {
        break missingId;
      }

      id = R.id.Type_4;
      LinearLayout Type4 = ViewBindings.findChildViewById(rootView, id);
      if (Type4 == null) {
        break missingId;
      }

      // A cast, not a lookup: it runs only once Type_1 to Type_4 are found, so a root that is not
      // a LinearLayout fails here with a ClassCastException rather than the missing-id exception,
      // and the remaining lookups never run.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.check_list;
      RecyclerView checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.layoutQue;
      LinearLayout layoutQue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQue == null) {
        break missingId;
      }

      id = R.id.multiple_Choice;
      RecyclerView multipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoice == null) {
        break missingId;
      }

      id = R.id.quesTitle;
      TextView quesTitle = ViewBindings.findChildViewById(rootView, id);
      if (quesTitle == null) {
        break missingId;
      }

      id = R.id.questionImg;
      ImageView questionImg = ViewBindings.findChildViewById(rootView, id);
      if (questionImg == null) {
        break missingId;
      }

      id = R.id.qusConfirm;
      AppCompatButton qusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (qusConfirm == null) {
        break missingId;
      }

      id = R.id.radio_false;
      RadioButton radioFalse = ViewBindings.findChildViewById(rootView, id);
      if (radioFalse == null) {
        break missingId;
      }

      id = R.id.radio_true;
      RadioButton radioTrue = ViewBindings.findChildViewById(rootView, id);
      if (radioTrue == null) {
        break missingId;
      }

      id = R.id.writeAnswer;
      EditText writeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (writeAnswer == null) {
        break missingId;
      }

      return new ItemQuestionsBinding((LinearLayout) rootView, Type1, Type2, Type3, Type4,
          baseLayout, checkList, layoutQue, multipleChoice, quesTitle, questionImg, qusConfirm,
          radioFalse, radioTrue, writeAnswer);
    }
    // Turns the failing numeric id back into its full resource name for the message, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
