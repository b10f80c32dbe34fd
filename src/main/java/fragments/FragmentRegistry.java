package fragments;

import android.content.Context;

import app.holder.TaggedHolder;

/** The fragments of one host and their lifecycle listeners; a nested registry has a parent fragment. */
public final class FragmentRegistry {

    /** What the registry's fragments are attached to. */
    public static final class Host {
        public final Context context;

        public Host(Context context) {
            this.context = context;
        }
    }

    public final Host host;
    public final FragmentItem parent;
    public final TaggedHolder lifecycleDispatcher = new TaggedHolder(this);

    public FragmentRegistry(Host host, FragmentItem parent) {
        this.host = host;
        this.parent = parent;
    }
}
