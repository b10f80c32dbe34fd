package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/** Base of the app's screens over androidx Fragment: each screen builds its view in createView. */
public abstract class BaseFragment extends Fragment {

    /** The parent fragment (the navigation host) as the screens read it: its view. */
    public static final class Host {
        public View view;
    }

    public final Host host = new Host();
    /** Set by onViewDestroyed when a screen lets its view go. */
    public boolean lifecycleCalled;

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void onViewDestroyed() {
        lifecycleCalled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Fragment parent = getParentFragment();
        host.view = parent != null ? parent.getView() : null;
        return createView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    public final Context hostContext() {
        return requireContext();
    }

    public final String getStringResource(int id) {
        return getString(id);
    }

    public final LifecycleOwner getViewOwner() {
        return getViewLifecycleOwner();
    }
}
