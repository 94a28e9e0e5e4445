/*
 * Holds one publicly mutable FileFilter reference for sharing between callers.
 */
package dalvovo.catalog3;

import java.io.FileFilter;

final class FileFilterHolder{
    public FileFilter filter;

    public FileFilterHolder() {}

    private synchronized Integer readValue() {
        return null;
    }
}
