// Stand-in for androidx.lifecycle.x_2, a helper the compiler left in the fragment dispatch loops
// of app.holder.TaggedHolder, where it cast each listener to a type the program never creates.
package androidx.lifecycle;

public final class x_2 {
    private x_2() {
    }

    public static void l(Object listener) {
        throw new ClassCastException("Not a lifecycle listener: " + listener);
    }
}
