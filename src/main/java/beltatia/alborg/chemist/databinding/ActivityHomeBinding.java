/*
 * Binds the activity_home layout, a DrawerLayout holding a logout button, a NavigationView and two
 * included layouts, to typed fields. Both inflate overloads end in bind, which checks the four
 * required children in order and stops with a NullPointerException naming the first one missing.
 * The included header and toolbar are exposed as nested bindings, NavHeaderMainBinding and
 * ToolbarBinding, so their children are reached through those objects.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import beltatia.alborg.chemist.R;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The same instance as rootView; bind supplies the root DrawerLayout for both.
     */
    public final DrawerLayout drawerLayout;
    public final AppCompatButton drawerLogoutButton;
    /**
     * Built from the child found under R.id.headerSide, not from a separately inflated view.
     */
    public final NavHeaderMainBinding headerSide;
    public final NavigationView sideBar;
    public final ToolbarBinding toolbarLayout;
    private final DrawerLayout rootView;

    private ActivityHomeBinding(DrawerLayout drawerLayout, DrawerLayout drawerLayout2, AppCompatButton appCompatButton, NavHeaderMainBinding navHeaderMainBinding, NavigationView navigationView, ToolbarBinding toolbarBinding) {
        this.rootView = drawerLayout;
        this.drawerLayout = drawerLayout2;
        this.drawerLogoutButton = appCompatButton;
        this.headerSide = navHeaderMainBinding;
        this.sideBar = navigationView;
        this.toolbarLayout = toolbarBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated unattached so bind receives its root; attaching happens
     * afterwards and needs a non-null parent.
     */
    public static ActivityHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the lookup in progress. If side_bar is absent after the header has been bound, i is
     * R.id.side_bar when the throw is reached.
     */
    public static ActivityHomeBinding bind(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int i = R.id.drawer_logout_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.drawer_logout_button);
        if (appCompatButton != null) {
            i = R.id.headerSide;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.headerSide);
            if (findChildViewById != null) {
                NavHeaderMainBinding bind = NavHeaderMainBinding.bind(findChildViewById);
                i = R.id.side_bar;
                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.side_bar);
                if (navigationView != null) {
                    i = R.id.toolbarLayout;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                    if (findChildViewById2 != null) {
                        // The toolbar binding is created only after all four lookups returned
                        // non-null.
                        return new ActivityHomeBinding(drawerLayout, drawerLayout, appCompatButton, bind, navigationView, ToolbarBinding.bind(findChildViewById2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
