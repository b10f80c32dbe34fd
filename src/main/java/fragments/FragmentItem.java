package fragments;

/** A fragment that holds its own registry of child fragments, inside its parent's registry. */
public final class FragmentItem {

    private final FragmentRegistry parentRegistry;

    public FragmentItem(FragmentRegistry parentRegistry) {
        this.parentRegistry = parentRegistry;
    }

    public FragmentRegistry getParentRegistry() {
        return parentRegistry;
    }
}
