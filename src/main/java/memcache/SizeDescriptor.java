package memcache;

/* Measures cached values in bytes */
public interface SizeDescriptor {
    int getSizeInBytes(Object value);
}
