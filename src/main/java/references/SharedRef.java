package references;

import java.util.function.Consumer;

/* A value shared by several CloseableRefs, released once the last of them closes */
public final class SharedRef {
    private Object value;
    private final Consumer<Object> releaser;
    private int count = 1;

    public SharedRef(Object value, Consumer<Object> releaser) {
        this.value = value;
        this.releaser = releaser;
    }

    /** The value, or null once it has been released. */
    public synchronized Object get() {
        return value;
    }

    synchronized void addRef() {
        count++;
    }

    void release() {
        Object released;
        synchronized (this) {
            if (--count > 0) {
                return;
            }
            released = value;
            value = null;
        }
        releaser.accept(released);
    }
}
