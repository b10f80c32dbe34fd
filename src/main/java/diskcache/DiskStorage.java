package diskcache;

import java.io.File;

/* The disk cache's directory: each resource is a file named by its id and type */
public final class DiskStorage {
    /** A finished entry. */
    public static final String CONTENT = ".cnt";
    /** An entry still being written. */
    public static final String TEMP = ".tmp";

    private final File root;

    public DiskStorage(File root) {
        this.root = root;
    }

    /** The type and id of a file under the storage's directory, or null for any other file. */
    public static FileInfo getFileInfo(DiskStorage storage, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || !file.getAbsolutePath().startsWith(storage.root.getAbsolutePath() + File.separator)) {
            return null;
        }
        String extension = name.substring(dot);
        // The constants themselves are returned, so callers may compare types with ==.
        String type = CONTENT.equals(extension) ? CONTENT : TEMP.equals(extension) ? TEMP : null;
        return type == null ? null : new FileInfo(type, name.substring(0, dot));
    }
}
