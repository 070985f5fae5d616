/*
 * Binds the fragment_test_list layout, rooted in a CoordinatorLayout, to an AutoCompleteTextView,
 * an ImageView, a LinearLayout, a RecyclerView, a Spinner, a TextView and the included toolbar as
 * a ToolbarBinding. Inflation goes through bind, which looks up the seven ids in a fixed order and
 * converts the toolbar include into its nested binding. It returns the object or throws naming the
 * first missing id.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentTestListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RecyclerView rvTestList;

  /**
   * A Spinner, not a list widget; the type comes from the lookup in bind, whatever the id
   * suggests.
   */
  @NonNull
  public final Spinner testListView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Found under the id totalPrice_test_list_text_view. The binding writes no text into it.
   */
  @NonNull
  public final TextView totalPriceTestListTextView;

  /**
   * Called only from bind once all seven lookups succeed, so every field is non-null from
   * construction on.
   */
  private FragmentTestListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearLayout1, @NonNull RecyclerView rvTestList,
      @NonNull Spinner testListView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView totalPriceTestListTextView) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.ivSearch = ivSearch;
    this.linearLayout1 = linearLayout1;
    this.rvTestList = rvTestList;
    this.testListView = testListView;
    this.toolbar = toolbar;
    this.totalPriceTestListTextView = totalPriceTestListTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the CoordinatorLayout root itself. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root. Each lookup searches beneath it, so passing a
   * child view leaves ids unfound or fails the cast.
   */
  @NonNull
  public static FragmentTestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rvTestList;
      RecyclerView rvTestList = ViewBindings.findChildViewById(rootView, id);
      if (rvTestList == null) {
        break missingId;
      }

      id = R.id.testListView;
      Spinner testListView = ViewBindings.findChildViewById(rootView, id);
      if (testListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made before totalPrice_test_list_text_view is checked, so if that
      // last view is missing this binding is discarded.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.totalPrice_test_list_text_view;
      TextView totalPriceTestListTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTestListTextView == null) {
        break missingId;
      }

      return new FragmentTestListBinding((CoordinatorLayout) rootView, autoCompleteTextView1,
          ivSearch, linearLayout1, rvTestList, testListView, binding_toolbar,
          totalPriceTestListTextView);
    }
    // Example: with every view up to testListView present and the toolbar include absent, id holds
    // R.id.toolbar and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
