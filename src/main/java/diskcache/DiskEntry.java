package diskcache;

import java.io.File;

/* A cached resource found on disk */
public final class DiskEntry {
    public final String resourceId;
    public final File file;

    public DiskEntry(String resourceId, File file) {
        this.resourceId = resourceId;
        this.file = file;
    }
}
