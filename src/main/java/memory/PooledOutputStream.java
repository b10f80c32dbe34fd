package memory;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/* An output stream writing into arrays borrowed from a pool; close gives the array back */
public final class PooledOutputStream extends OutputStream {
    private static final int INITIAL_SIZE = 4096;

    private final BytePool pool;
    private byte[] buffer;
    /** Bytes written so far. */
    public int count;

    public PooledOutputStream(BytePool pool) {
        this.pool = pool;
        this.buffer = (byte[]) pool.get(INITIAL_SIZE);
    }

    @Override
    public void write(int b) {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (count + length > buffer.length) {
            byte[] larger = (byte[]) pool.get(Math.max(buffer.length * 2, count + length));
            System.arraycopy(buffer, 0, larger, 0, count);
            pool.release(buffer);
            buffer = larger;
        }
        System.arraycopy(bytes, offset, buffer, count, length);
        count += length;
    }

    /** A read-only copy of the bytes written so far. */
    public ByteBuffer toByteBuffer() {
        return ByteBuffer.wrap(Arrays.copyOf(buffer, count)).asReadOnlyBuffer();
    }

    @Override
    public void close() {
        if (buffer != null) {
            pool.release(buffer);
            buffer = null;
        }
    }
}
