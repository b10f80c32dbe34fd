/*
 * Handles a click for a HomeFragment according to kind: kind 2 starts the agrandame_esta animation
 * on the clicked view, then asks the fragment to refresh its data; every other kind does nothing.
 */
package home;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.home.HomeFragment;

public final class ActionClickListener implements View.OnClickListener {
    // 2: the refresh button of the list screen reloads the links from the service
    public final int kind;
    public final HomeFragment fragment;

    public ActionClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                // The animation is loaded through the fragment's host context before the refresh
                // is requested.
                view.startAnimation(AnimationUtils.loadAnimation(this.fragment.hostContext(), R.anim.agrandame_esta));
                this.fragment.refreshData();
                break;
            default:
        }
    }
}
