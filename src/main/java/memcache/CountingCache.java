package memcache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.holder.TaggedHolder;
import cachekey.ImageKey;
import references.CloseableRef;

/* A memory cache that counts its entries' bytes and drops the least recently used past its limit */
public final class CountingCache implements ReferenceCache {
    /** With this set, a value is measured once when cached and its entry keeps that size. */
    public final boolean storeEntrySize;
    private final SizeDescriptor valueSizes;
    private final SizeDescriptor entrySizes;
    private final int maxBytes;
    private final LinkedHashMap<ImageKey, CacheEntry> entries = new LinkedHashMap<>(16, 0.75f, true);
    private int bytes;

    public CountingCache(SizeDescriptor valueSizes, boolean storeEntrySize, int maxBytes) {
        this.valueSizes = valueSizes;
        this.storeEntrySize = storeEntrySize;
        this.maxBytes = maxBytes;
        // Kind 16: the holder measures entries (stored size or the value now).
        this.entrySizes = new TaggedHolder(valueSizes, 16, this);
    }

    @Override
    public synchronized CloseableRef cache(ImageKey key, CloseableRef reference) {
        CacheEntry entry = new CacheEntry(reference.clone(), storeEntrySize ? valueSizes.getSizeInBytes(reference.get()) : -1);
        int size = entrySizes.getSizeInBytes(entry);
        if (size > maxBytes) {
            entry.valueRef.close();
            return null;
        }
        drop(entries.put(key, entry));
        bytes += size;
        Iterator<Map.Entry<ImageKey, CacheEntry>> eldest = entries.entrySet().iterator();
        while (bytes > maxBytes) {
            CacheEntry evicted = eldest.next().getValue();
            eldest.remove();
            drop(evicted);
        }
        return reference.clone();
    }

    @Override
    public synchronized CloseableRef get(ImageKey key) {
        CacheEntry entry = entries.get(key);
        return entry == null ? null : entry.valueRef.clone();
    }

    private void drop(CacheEntry entry) {
        if (entry != null) {
            bytes -= entrySizes.getSizeInBytes(entry);
            entry.valueRef.close();
        }
    }
}
