package memcache;

/* A memory cache that counts the bytes of its entries; with storeEntrySize each entry records its own size when it is put */
public final class CountingCache {
    public final boolean storeEntrySize;

    public CountingCache(boolean storeEntrySize) {
        this.storeEntrySize = storeEntrySize;
    }
}
