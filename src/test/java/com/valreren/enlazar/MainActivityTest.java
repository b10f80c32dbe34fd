/*
 * Drives MainActivity through its navigation: it starts on the URL form, the options menu and the
 * drawer menu move between screens, the up action on a top-level screen opens the drawer, and the
 * exit item finishes the activity and shows a toast after it is destroyed.
 */
package com.valreren.enlazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheFormAndMovesBetweenScreens() throws Exception {
        ActivityController<MainActivity> controller = AppTestSupport.startApp();
        MainActivity activity = controller.get();
        // The form screen is the start destination, and the action bar title follows it.
        assertEquals(R.id.nav_ingresaurl, AppTestSupport.nav(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.menu_ingresaurl), activity.getSupportActionBar().getTitle().toString());

        // Each pair maps an options-menu item to the destination it should open.
        int[][] menuToScreen = {{R.id.menu_mis_links, R.id.nav_home}, {R.id.menu_acerca, R.id.nav_acerca}, {R.id.menu_ingre_url, R.id.nav_ingresaurl}};
        for (int[] pair : menuToScreen) {
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(pair[0])));
            AppTestSupport.idle();
            assertEquals(pair[1], AppTestSupport.nav(activity).getCurrentDestination().getId());
        }
        // A destination id is not an options item, so the activity reports it as not handled.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.nav_home)));

        NavigationView drawerMenu = activity.findViewById(R.id.nav_view);
        // Selecting a drawer entry navigates the same way the options menu does.
        drawerMenu.getMenu().performIdentifierAction(R.id.nav_acerca, 0);
        AppTestSupport.idle();
        assertEquals(R.id.nav_acerca, AppTestSupport.nav(activity).getCurrentDestination().getId());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // On this screen, up opens the drawer instead of going back, since the destination stays
        // the same below.
        assertTrue(activity.onSupportNavigateUp());
        // Twenty steps of 50 ms each move the clock one second; computeScroll advances the
        // drawer's slide at each step.
        for (int frame = 0; frame < 20; frame++) { // the drawer slides open frame by frame
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertEquals(R.id.nav_acerca, AppTestSupport.nav(activity).getCurrentDestination().getId());
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The exit item is handled and finishes the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_salir)));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The toast is checked after destroy, so it is shown by the time the activity is torn
        // down; its text is the exit string, a space, and the app name.
        assertEquals(activity.getString(R.string.salir) + " " + activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }
}
