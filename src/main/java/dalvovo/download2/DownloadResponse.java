/*
 * Describes the reply to a download: whether it finished, a stream for its body, and its content
 * type and encoding. Closing the reply releases it.
 */
package dalvovo.download2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface DownloadResponse extends Closeable {
  boolean isComplete();
  InputStream openStream() throws IOException;
  String getContentType();
  String getEncoding();
}
