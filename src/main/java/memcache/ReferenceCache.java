package memcache;

import cachekey.ImageKey;
import references.CloseableRef;

/* A memory cache of shared references */
public interface ReferenceCache {
    /** Caches the value; returns a reference the caller closes, or null if it was not kept. */
    CloseableRef cache(ImageKey key, CloseableRef reference);

    /** A reference the caller closes, or null when the key is not cached. */
    CloseableRef get(ImageKey key);
}
