package dalvovo.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes that is read sequentially into a {@link DataBuffer}.
 */
public interface ByteSource extends Closeable {
  /**
   * Reads from this source into {@code sink}, limited by {@code byteCount}.
   */
  long read( DataBuffer sink,  long byteCount) throws IOException;

  /** Returns the timeout for this source. */
   Timeout timeout();

  /**
   * Closes this source.
   */
  @Override void close() throws IOException;
}
