package references;

import java.io.Closeable;
import java.io.IOException;
import java.util.function.Consumer;

import logging.LogUtil;

/* One owner's reference to a shared value; the value is released when every reference is closed */
public final class CloseableRef implements Closeable {
    /** Closes values that are Closeable and leaves others to the garbage collector. */
    public static final Consumer<Object> DEFAULT_RELEASER = value -> {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                LogUtil.warn("CloseableRef", "Could not close %s: %s", value, e);
            }
        }
    };

    private final SharedRef shared;
    private boolean closed;

    private CloseableRef(SharedRef shared) {
        this.shared = shared;
    }

    /** A first reference to the value, or null for a null value. */
    public static CloseableRef of(Object value, Consumer<Object> releaser) {
        return value == null ? null : new CloseableRef(new SharedRef(value, releaser));
    }

    /** The value, or null once this reference is closed. */
    public synchronized Object get() {
        return closed ? null : shared.get();
    }

    /** Another reference to the same value, to be closed by its own owner. */
    @Override
    public CloseableRef clone() {
        shared.addRef();
        return new CloseableRef(shared);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        shared.release();
    }

    public static void closeSafely(CloseableRef ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
