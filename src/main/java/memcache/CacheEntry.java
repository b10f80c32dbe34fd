package memcache;

import references.CloseableRef;

/* A value kept in a CountingCache, with its size when the cache stores sizes */
public final class CacheEntry {
    public final CloseableRef valueRef;
    public final int size;

    public CacheEntry(CloseableRef valueRef, int size) {
        this.valueRef = valueRef;
        this.size = size;
    }
}
