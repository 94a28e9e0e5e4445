/*
 * Saving contract in which save is saveWithOptions called with a new default SaveOptions.
 */
package dalvovo.io5;

import java.io.File;

public interface DocumentSaver {
    default void save(DocumentModel model, File file) throws Exception {
        this.saveWithOptions(model, file, new SaveOptions());
    }
    void saveWithOptions(DocumentModel model, File file, SaveOptions options) throws Exception;
}
