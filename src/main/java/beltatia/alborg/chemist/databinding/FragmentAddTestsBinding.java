/*
 * Binds the views of the fragment_add_tests layout, which has a ConstraintLayout root with three
 * radio buttons, their radio group, a done button, an info text, a search field, a tests list and
 * an included toolbar. The two inflate overloads end in bind, which resolves the children by ID in
 * a fixed order and returns an instance only when every one of them is present. Unlike the screens
 * with a steppers section, only the toolbar is nested as a separate binding here.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

/**
 * One instance maps one inflated tree; its final fields cannot be re-pointed after bind creates
 * it.
 */
public final class FragmentAddTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three radio buttons and normalPatRadioGroup are stored as separate fields; the binding
   * makes no check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton alexEgyRadioBtn;

  @NonNull
  public final RadioButton cairoEgyRadioBtn;

  @NonNull
  public final AppCompatButton doneBtn;

  @NonNull
  public final RadioButton govEgyRadioBtn;

  @NonNull
  public final TextView info;

  @NonNull
  public final RadioGroup normalPatRadioGroup;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView testsRecyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private and called only from bind with views already checked for null, so no field here is
   * ever null.
   */
  private FragmentAddTestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alexEgyRadioBtn, @NonNull RadioButton cairoEgyRadioBtn,
      @NonNull AppCompatButton doneBtn, @NonNull RadioButton govEgyRadioBtn, @NonNull TextView info,
      @NonNull RadioGroup normalPatRadioGroup, @NonNull EditText searchEditText,
      @NonNull RecyclerView testsRecyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.alexEgyRadioBtn = alexEgyRadioBtn;
    this.cairoEgyRadioBtn = cairoEgyRadioBtn;
    this.doneBtn = doneBtn;
    this.govEgyRadioBtn = govEgyRadioBtn;
    this.info = info;
    this.normalPatRadioGroup = normalPatRadioGroup;
    this.searchEditText = searchEditText;
    this.testsRecyclerView = testsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static FragmentAddTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is given false so that it returns this layout's root rather than parent.
   * Attachment, when asked for, is a separate addView call. A true attachToParent with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentAddTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTestsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written and stop at the first null. With both info and
    // searchEditText missing, for instance, only info is named.
    missingId: {
      id = R.id.alexEgyRadioBtn;
      RadioButton alexEgyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (alexEgyRadioBtn == null) {
        break missingId;
      }

      id = R.id.cairoEgyRadioBtn;
      RadioButton cairoEgyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (cairoEgyRadioBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      AppCompatButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.govEgyRadioBtn;
      RadioButton govEgyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (govEgyRadioBtn == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.normalPatRadioGroup;
      RadioGroup normalPatRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalPatRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.testsRecyclerView;
      RecyclerView testsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is an included layout, so it is wrapped in a ToolbarBinding rather than kept as a
      // View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; passing the root of another layout type throws
      // ClassCastException.
      return new FragmentAddTestsBinding((ConstraintLayout) rootView, alexEgyRadioBtn,
          cairoEgyRadioBtn, doneBtn, govEgyRadioBtn, info, normalPatRadioGroup, searchEditText,
          testsRecyclerView, binding_toolbar);
    }
    // id holds the view that was not found, and getResourceName turns it into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
