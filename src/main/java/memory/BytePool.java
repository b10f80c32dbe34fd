package memory;

/* Lends byte arrays of a given size and takes them back */
public interface BytePool {
    /** A byte[] of exactly size bytes. */
    Object get(int size);

    void release(Object value);
}
