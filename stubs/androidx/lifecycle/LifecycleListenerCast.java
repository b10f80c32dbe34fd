// Stand-in for the cast helper that the compiler left in the fragment dispatch loops of
// app.holder.TaggedHolder, where it cast each listener to a type the program never creates.
package androidx.lifecycle;

public final class LifecycleListenerCast {
    private LifecycleListenerCast() {
    }

    public static void cast(Object listener) {
        throw new ClassCastException("Not a lifecycle listener: " + listener);
    }
}
