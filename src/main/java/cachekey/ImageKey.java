package cachekey;

/* The key of a cached image: its URI */
public final class ImageKey {
    private final String uri;

    public ImageKey(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageKey && uri.equals(((ImageKey) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
