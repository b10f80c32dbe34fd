package memcache;

import cachekey.ImageKey;

/* Counts what happens in a memory cache */
public interface CacheTracker {
    void onCachePut(ImageKey key);

    void onCacheHit(ImageKey key);

    void onCacheMiss(ImageKey key);
}
