package memory;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/* A thread-safe pool that keeps released arrays by size and lends them out again */
public final class SharedBytePool implements BytePool {
    private final Map<Integer, ArrayDeque<byte[]>> free = new HashMap<>();

    @Override
    public synchronized Object get(int size) {
        ArrayDeque<byte[]> bucket = free.get(size);
        byte[] array = bucket == null ? null : bucket.poll();
        return array != null ? array : new byte[size];
    }

    @Override
    public synchronized void release(Object value) {
        byte[] array = (byte[]) value;
        free.computeIfAbsent(array.length, size -> new ArrayDeque<>()).push(array);
    }
}
