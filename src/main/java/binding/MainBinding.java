package binding;

import android.view.View;

/** The views of activity_main: the drawer layout, the app bar holder and the navigation view. */
public final class MainBinding {

    public final View root;
    public final Object holder;
    public final View drawer;
    public final View navigationView;

    public MainBinding(View root, Object holder, View drawer, View navigationView) {
        this.root = root;
        this.holder = holder;
        this.drawer = drawer;
        this.navigationView = navigationView;
    }
}
