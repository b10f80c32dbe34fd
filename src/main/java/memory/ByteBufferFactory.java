package memory;

/* Makes pooled byte buffers: the pool that PooledOutputStreams borrow from */
public final class ByteBufferFactory {
    public final BytePool pool;

    public ByteBufferFactory(BytePool pool) {
        this.pool = pool;
    }
}
