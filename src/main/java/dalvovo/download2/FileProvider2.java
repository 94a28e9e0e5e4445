/*
 * Supplies a File to its callers through a single getFile method.
 */
package dalvovo.download2;

import java.io.File;

public interface FileProvider2 {
  File getFile();
}
