package filetree;

import java.io.File;

/* Called for each directory and file of a directory walk */
public interface FileVisitor {
    void beforeDirectory(File directory);

    void visitFile(File file);

    void afterDirectory(File directory);
}
