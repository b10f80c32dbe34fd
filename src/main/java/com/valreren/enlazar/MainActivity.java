package com.valreren.enlazar;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import f.b1_2;
import f.j0_2;
import f.n_2;
import f.w0_2;

import binding.MainBinding;

import g1.d0_2;
import g1.u_2;

import app.holder.TaggedHolder;

import j1.b_2;
import j1.c_2;

import m4.a_2;

import n6.j_2;

import s0.d_2;

import z0.f_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/** Actividad con el menú de la aplicación los cabezales de la la aplicación y el cajón */
public class MainActivity extends n_2 {

    /** actividad principal */
    public MainActivity activity;
    public MainBinding binding;
    public b_2 applicationDrawerConfig;
    @Override
    public final void onCreate(Bundle baril) {
        super.onCreate(baril);
        activity = this;

        // Infla la vista principal y busca sus vistas obligatorias
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent so the layout root comes back as is; it is cast to
        // DrawerLayout below, so activity_main must have a DrawerLayout at its root.
        View root = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Starts as the app bar id and becomes nav_view only when the app bar exists but the
        // navigation view does not, so the final exception names whichever view was missing.
        int missingViewId = R.id.app_bar_main;
        View appBarMain = a_2.q(root, R.id.app_bar_main);
        if (appBarMain != null) {
            Toolbar appBarToolbar = (Toolbar) a_2.q(appBarMain, R.id.toolbar);
            if (appBarToolbar == null) {
                String resourceName = appBarMain.getResources().getResourceName(R.id.toolbar);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The toolbar stored here is read back as second further down; the two references are
            // the same view.
            TaggedHolder appBarHolder = new TaggedHolder((CoordinatorLayout) appBarMain, 12, appBarToolbar);
            DrawerLayout drawerLayout = (DrawerLayout) root;
            NavigationView navView = (NavigationView) a_2.q(root, R.id.nav_view);
            if (navView != null) {
                // The drawer layout is passed twice: once as the binding root and once as the
                // drawer.
                binding = new MainBinding(drawerLayout, appBarHolder, drawerLayout, navView);
                setContentView(drawerLayout);
                l3.b_2.l(activity);
                getApplicationContext().getPackageName();
                FloatingActionButton fabadd = findViewById(R.id.botonsumaenlace);

                Toolbar toolbar = (Toolbar) ((TaggedHolder) binding.holder).second;
                // Pone la barra de herramientas como barra de acción
                j0_2 delegate = (j0_2) o();
                // The toolbar is installed only when the delegate's host is an Activity; otherwise
                // the activity keeps its existing action bar.
                if (delegate.l instanceof Activity) {
                    delegate.C();
                    z3.a_2 actionBar = delegate.q;
                    // A window-decor action bar and a toolbar cannot coexist, so this fails fast
                    // with the theme settings to change.
                    if (actionBar instanceof b1_2) {
                        throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                    }
                    // The previous action bar is cleared and released before the toolbar one
                    // replaces it.
                    delegate.r = null;
                    if (actionBar != null) {
                        actionBar.r();
                    }
                    delegate.q = null;
                    if (toolbar != null) {
                        Object host = delegate.l;
                        w0_2 toolbarActionBar = new w0_2(toolbar,
                                host instanceof Activity ? ((Activity) host).getTitle() : delegate.s, delegate.o);
                        delegate.q = toolbarActionBar;
                        delegate.o.d = toolbarActionBar.c;
                        toolbar.setBackInvokedCallbackEnabled(true);
                    } else {
                        delegate.o.d = null;
                    }
                    delegate.b();
                }

                final DrawerLayout drawer = (DrawerLayout) binding.drawer;
                final NavigationView navigationView = (NavigationView) binding.navigationView;

                // On these four destinations Up opens the drawer instead of going back (see r);
                // adding to a set drops duplicate ids.
                final int[] topLevelDestinationIds = new int[]{R.id.nav_ingresaurl, R.id.nav_home, R.id.nav_slideshow, R.id.nav_acerca};

                final Set<Integer> topLevelDestinationSet = new HashSet<Integer>();
                for (final int topLevelDestinationId : topLevelDestinationIds) {
                    topLevelDestinationSet.add(topLevelDestinationId);
                }
                applicationDrawerConfig = new b_2(topLevelDestinationSet, drawer);

                final u_2 navController = k5.a_2.o(this);
                final b_2 configuration = applicationDrawerConfig;
                j_2.g(configuration, "configuration");

                navController.b(new j1.a_2(this, configuration));

                final u_2 navController2 = navController;
                final NavigationView navigationView2 = navigationView;
                j_2.g(navigationView2, "navigationView");
                navigationView2.setNavigationItemSelectedListener(new f_2(navController2, navigationView2));
                // Holding the navigation view weakly keeps this listener from preventing its
                // collection.
                final c_2 navViewListener = new c_2(new WeakReference<NavigationView>(navigationView2), navController2);
                navController.b(navViewListener);
                // Returns early so that reaching the code below always means a required view was
                // missing.
                return;
            }
            missingViewId = R.id.nav_view;
        }
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean r() {
        // Handles Up: opens the drawer on top-level destinations, otherwise navigates back.
        final u_2 navController = k5.a_2.o(this);
        final b_2 configuration = applicationDrawerConfig;
        j_2.g(configuration, "configuration");
        d_2 drawerHost = configuration.b;
        d0_2 currentDestination = navController.h();
        // En un destino principal abre el cajón en lugar de volver
        if (drawerHost != null && currentDestination != null && configuration.a(currentDestination)) {
            DrawerLayout drawerLayout = (DrawerLayout) drawerHost;
            // 8388611 is Gravity.START, the leading edge; the layout must have its drawer there or
            // this throws.
            View drawerView = drawerLayout.findDrawerWithGravity(8388611);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
            drawerLayout.openDrawer(drawerView);
        } else if (!navController.o() && !super.r()) {
            return false;
        }
        return true;
    }

    @Override public final boolean onOptionsItemSelected(final MenuItem item) {
        u_2 navController = k5.a_2.o(this); // Obtiene el controlador de navegación
        // Unknown item ids return false so other handlers still get them.
        if(item.getItemId() == R.id.menu_acerca) {
            navController.m(R.id.nav_acerca, null, null);
            return true;
        } else if(item.getItemId() == R.id.menu_ingre_url) {
            navController.m(R.id.nav_ingresaurl, null, null);
            return true;
        } else if(item.getItemId() == R.id.menu_mis_links) {
            navController.m(R.id.nav_home, null, null);
            return true;
        } else if(item.getItemId() == R.id.menu_salir) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu); // Infla el menú de la accion
        return true;
    }



    @Override
    public final void onDestroy() { // destruir
        super.onDestroy();
        // Shown on every destroy, not only after menu_salir.
        String msg=getString(R.string.salir) + " " + getString(R.string.app_name);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }



    @Override
    public final void onResume() { // resume
        super.onResume();
    }
}
