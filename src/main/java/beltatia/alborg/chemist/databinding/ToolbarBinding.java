/*
 * Gives typed access to the views of the toolbar layout so callers do not repeat id lookups. Both
 * inflate variants inflate R.layout.toolbar and pass its root to bind. bind looks up each child
 * view by id and checks them in a fixed order, so the first missing view ends the build with a
 * NullPointerException naming its id. The root must be an AppBarLayout because bind casts it. The
 * fields are final, so an instance never changes after construction.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import beltatia.alborg.chemist.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final ImageView actionCalendar;

  @NonNull
  public final TextView actionDone;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final ImageView createItem;

  @NonNull
  public final ImageView messagesRefreshIv;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageButton toolbarMenu;

  @NonNull
  public final TextView toolbarTextView;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar actionBar,
      @NonNull ImageView actionCalendar, @NonNull TextView actionDone, @NonNull ImageView actionEdit,
      @NonNull ImageView createItem, @NonNull ImageView messagesRefreshIv,
      @NonNull ImageButton toolbarBack, @NonNull ImageButton toolbarMenu,
      @NonNull TextView toolbarTextView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionCalendar = actionCalendar;
    this.actionDone = actionDone;
    this.actionEdit = actionEdit;
    this.createItem = createItem;
    this.messagesRefreshIv = messagesRefreshIv;
    this.toolbarBack = toolbarBack;
    this.toolbarMenu = toolbarMenu;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build parent layout params, so the layout root's own
    // layout attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding by hand makes the returned root the layout's own
    // root, not the parent. The parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the descendants of rootView.
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_calendar;
      ImageView actionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (actionCalendar == null) {
        break missingId;
      }

      id = R.id.action_done;
      TextView actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.action_edit;
      ImageView actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.create_item;
      ImageView createItem = ViewBindings.findChildViewById(rootView, id);
      if (createItem == null) {
        break missingId;
      }

      id = R.id.messages_refresh_iv;
      ImageView messagesRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRefreshIv == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_menu;
      ImageButton toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_text_view;
      TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not an AppBarLayout.
      return new ToolbarBinding((AppBarLayout) rootView, actionBar, actionCalendar, actionDone,
          actionEdit, createItem, messagesRefreshIv, toolbarBack, toolbarMenu, toolbarTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
