package navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class NavigationHelper {

    private NavigationHelper() {
    }

    /** The navigation controller of the host that holds this view. */
    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }
}
