/*
 * Builds the main screen by inflating the drawer layout by hand and checking that the app bar, its
 * toolbar and the navigation drawer are present. If all are found it wraps them in a MainBinding
 * and sets the layout as content; if not it throws naming the missing view. It then initializes
 * Fresco, installs the toolbar as the action bar and links the nav host's NavController to both
 * the action bar and the drawer through one AppBarConfiguration kept in a field.
 * onSupportNavigateUp reads that field again, so Up works only after onCreate has finished.
 * Options-menu items jump to fixed destinations or finish the activity, and onDestroy shows a
 * leaving toast.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import binding.MainBinding;


import app.holder.TaggedHolder;

import checks.NullChecks;

import com.facebook.drawee.backends.pipeline.Fresco;

import imagepipeline.PipelineFactory;

import views.ViewLookup;

import java.util.HashSet;
import java.util.Set;

/** Actividad con el menú de la aplicación los cabezales de la la aplicación y el cajón */
public class MainActivity extends AppCompatActivity {

    /** actividad principal */
    public MainActivity activity;
    /**
     * Holds the root drawer, the app bar holder and the navigation view; onCreate reads the
     * toolbar, drawer and navigation view back from it.
     */
    public MainBinding binding;
    /**
     * Null until onCreate builds it; onSupportNavigateUp reuses it so Up and the drawer follow the
     * same top-level destinations.
     */
    public AppBarConfiguration applicationDrawerConfig;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Infla la vista principal y busca sus vistas obligatorias
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so the root stands alone until setContentView;
        // the DrawerLayout cast below requires the layout's root to be a DrawerLayout.
        View root = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Starts as the app bar id so the final throw names it when the app bar lookup fails; it
        // is switched to the navigation view id when only that lookup fails.
        int missingViewId = R.id.app_bar_main;
        View appBarMain = ViewLookup.findChildById(root, R.id.app_bar_main);
        if (appBarMain != null) {
            Toolbar appBarToolbar = (Toolbar) ViewLookup.findChildById(appBarMain, R.id.toolbar);
            if (appBarToolbar == null) {
                String resourceName = appBarMain.getResources().getResourceName(R.id.toolbar);
                // A missing toolbar throws at once with its own resource name instead of reaching
                // the shared throw at the end.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Pairs the app bar root with its toolbar; the toolbar is read back later through the
            // holder's second field.
            TaggedHolder appBarHolder = new TaggedHolder((CoordinatorLayout) appBarMain, 12, appBarToolbar);
            DrawerLayout drawerLayout = (DrawerLayout) root;
            NavigationView navView = (NavigationView) ViewLookup.findChildById(root, R.id.nav_view);
            if (navView != null) {
                // The drawer layout is passed twice, once as the root and once as the drawer field
                // read back below.
                binding = new MainBinding(drawerLayout, appBarHolder, drawerLayout, navView);
                setContentView(drawerLayout);
                // RecibirLink also initializes Fresco with the same PipelineFactory config when it
                // starts.
                Fresco.initialize(activity, PipelineFactory.config(activity));
                getApplicationContext().getPackageName();
                FloatingActionButton fabadd = findViewById(R.id.botonsumaenlace);

                Toolbar toolbar = (Toolbar) ((TaggedHolder) binding.holder).second;
                // Pone la barra de herramientas como barra de acción
                setSupportActionBar(toolbar);

                final DrawerLayout drawer = (DrawerLayout) binding.drawer;
                final NavigationView navigationView = (NavigationView) binding.navigationView;

                // On these four destinations Up opens the drawer instead of going back (see onSupportNavigateUp);
                // adding to a set drops duplicate ids.
                final int[] topLevelDestinationIds = new int[]{R.id.nav_ingresaurl, R.id.nav_home, R.id.nav_slideshow, R.id.nav_acerca};

                final Set<Integer> topLevelDestinationSet = new HashSet<Integer>();
                for (final int topLevelDestinationId : topLevelDestinationIds) {
                    topLevelDestinationSet.add(topLevelDestinationId);
                }
                // Setting the drawer as the openable layout makes Up on the four top-level
                // destinations show the drawer icon and open the drawer.
                applicationDrawerConfig = new AppBarConfiguration.Builder(topLevelDestinationSet).setOpenableLayout(drawer).build();

                // This must come after setContentView, because the lookup searches the activity's
                // views for the nav host fragment.
                final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
                final AppBarConfiguration configuration = applicationDrawerConfig;
                NullChecks.checkParameter(configuration, "configuration");

                // The action bar title and Up icon then follow the current destination.
                NavigationUI.setupActionBarWithNavController(this, navController, configuration);

                NullChecks.checkParameter(navigationView, "navigationView");
                // Drawer items navigate to the destination with the same id, and the checked item
                // follows the current destination.
                NavigationUI.setupWithNavController(navigationView, navController);
                // Returns here so the success path never reaches the throw below.
                return;
            }
            missingViewId = R.id.nav_view;
        }
        // Reached only when the app bar or the navigation view lookup returned null.
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The controller is looked up on each call and not cached; if navigateUp returns false,
        // the call falls back to the default Up handling.
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        final AppBarConfiguration configuration = applicationDrawerConfig;
        NullChecks.checkParameter(configuration, "configuration");
        // En un destino principal abre el cajón en lugar de volver
        return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
    }

    /**
     * Each known item returns true to consume the click, for example menu_mis_links opens
     * nav_home; unknown ids return false so other handlers can take them.
     */
    @Override public final boolean onOptionsItemSelected(final MenuItem item) {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment); // Obtiene el controlador de navegación
        if(item.getItemId() == R.id.menu_acerca) {
            navController.navigate(R.id.nav_acerca, null, null);
            return true;
        } else if(item.getItemId() == R.id.menu_ingre_url) {
            navController.navigate(R.id.nav_ingresaurl, null, null);
            return true;
        } else if(item.getItemId() == R.id.menu_mis_links) {
            navController.navigate(R.id.nav_home, null, null);
            return true;
        } else if(item.getItemId() == R.id.menu_salir) {
            // Finishing leads to onDestroy, which shows the leaving toast.
            finish();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.main, menu); // Infla el menú de la accion
        return true;
    }



    @Override
    public final void onDestroy() { // destruir
        super.onDestroy();
        // The message is the salir string, a space, then the app name.
        String msg=getString(R.string.salir) + " " + getString(R.string.app_name);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }



    @Override
    public final void onResume() { // resume
        super.onResume();
    }
}
