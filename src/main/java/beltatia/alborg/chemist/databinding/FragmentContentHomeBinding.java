/*
 * Gives the home screen layout typed access to its views. inflate builds the tree from
 * R.layout.fragment_content_home and passes it to bind, which looks up each required child by id,
 * wraps the included toolbar in a ToolbarBinding and passes everything to the private constructor.
 * bind either returns a binding with every field set or throws, so callers never receive one with
 * a null field.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ixsarix.bottomnavigationcircles.BottomNavigationCircles;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import beltatia.alborg.chemist.R;

public final class FragmentContentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationCircles bottomBar;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Same object as the root: bind fills it by casting rootView rather than searching for a child,
   * so changes through frame act on getRoot() too.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivHomeImage;

  @NonNull
  public final TextView newVisitNotification;

  @NonNull
  public final RecyclerView rvTodayVisit;

  /**
   * Holds the nested binding built from the view under R.id.toolbarLayout, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDateNow;

  @NonNull
  public final TextView tvNoVisit;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final ViewPager viewPagerMain;

  private FragmentContentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationCircles bottomBar, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frame, @NonNull ImageView ivHomeImage,
      @NonNull TextView newVisitNotification, @NonNull RecyclerView rvTodayVisit,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvDateNow,
      @NonNull TextView tvNoVisit, @NonNull TextView tvProfileName, @NonNull TextView tvcount,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fab = fab;
    this.frame = frame;
    this.ivHomeImage = ivHomeImage;
    this.newVisitNotification = newVisitNotification;
    this.rvTodayVisit = rvTodayVisit;
    this.toolbarLayout = toolbarLayout;
    this.tvDateNow = tvDateNow;
    this.tvNoVisit = tvNoVisit;
    this.tvProfileName = tvProfileName;
    this.tvcount = tvcount;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params written on the root in the XML are not applied; use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; attaching
    // is left to addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are tried in this order and id is set before each lookup; if both R.id.fab and
      // R.id.tvcount are missing, the message names fab because the block is left at the first
      // null.
      id = R.id.bottom_bar;
      BottomNavigationCircles bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes frame, so a root that is not a FrameLayout throws
      // ClassCastException at this point instead of the missing-id message.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.ivHomeImage;
      ImageView ivHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeImage == null) {
        break missingId;
      }

      id = R.id.newVisitNotification;
      TextView newVisitNotification = ViewBindings.findChildViewById(rootView, id);
      if (newVisitNotification == null) {
        break missingId;
      }

      id = R.id.rvTodayVisit;
      RecyclerView rvTodayVisit = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayVisit == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because only its id is needed; it is then handed to
      // ToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvDateNow;
      TextView tvDateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNow == null) {
        break missingId;
      }

      id = R.id.tvNoVisit;
      TextView tvNoVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVisit == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvcount;
      TextView tvcount = ViewBindings.findChildViewById(rootView, id);
      if (tvcount == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      return new FragmentContentHomeBinding((FrameLayout) rootView, bottomBar, fab, frame,
          ivHomeImage, newVisitNotification, rvTodayVisit, binding_toolbarLayout, tvDateNow,
          tvNoVisit, tvProfileName, tvcount, viewPagerMain);
    }
    // Reached only through a break, while id still holds the lookup that returned null;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
