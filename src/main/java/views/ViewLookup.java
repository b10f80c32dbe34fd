package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {

    private ViewLookup() {
    }

    /** The first view with this id among the root's descendants (not the root itself), or null. */
    public static View findChildById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.getId() == id ? child : findChildById(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
