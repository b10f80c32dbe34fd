package diskcache;

/* What a disk-cache file name tells: its type (DiskStorage.CONTENT or TEMP) and resource id */
public final class FileInfo {
    public final String type;
    public final String resourceId;

    FileInfo(String type, String resourceId) {
        this.type = type;
        this.resourceId = resourceId;
    }
}
