package dalvovo.download2;

import java.io.IOException;

/**
 * Opens a connection to an address.
 */
public interface ConnectionOpener {
  /**
   * Throws IOException when the connection cannot be opened.
   */
  DownloadResponse open(String address) throws IOException;
}
