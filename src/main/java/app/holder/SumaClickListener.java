/*
 * Plays the agrandame_esta animation on the tapped view and then navigates to nav_ingresaurl, the
 * destination AcercaClickListener also falls back to.
 */
package app.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.home.HomeFragment;

import navigation.NavigationHelper;

/** The add button of the list screen: back to the form that creates a link. */
public final class SumaClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;
    public final ViewGroup container;

    public SumaClickListener(HomeFragment fragment, int kind, ViewGroup container) {
        this.fragment = fragment;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // The fragment supplies the context through requireContext, which throws if the fragment
        // is no longer attached.
        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.hostContext(), R.anim.agrandame_esta));
        NavigationHelper.findNavController(view).navigate(R.id.nav_ingresaurl, null, null);
    }
}
