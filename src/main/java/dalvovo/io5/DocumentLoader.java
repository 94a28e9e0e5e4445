/*
 * Contract for reading a file into a DocumentModel, failing with any Exception.
 */
package dalvovo.io5;

import java.io.File;

public interface DocumentLoader {
    DocumentModel load(File file) throws Exception;
}
