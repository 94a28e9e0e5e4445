package dalvovo.errors7;

import java.io.Closeable;
import java.io.OutputStream;
import java.nio.ShortBuffer;

import dalvovo.errors.CodedException;
import dalvovo.runtimeerror.ErrorCode;

/**
 * Exception thrown when a maximum number of roots is exceeded
 */
public class RootLimitException
    extends CodedException {
  public OutputStream outputStream;
  private Byte flag;
  protected String primaryTag = "U3ludGhlc2l6ZXI=";
  private String secondaryTag = "Q29tYmluZXI=";
  protected String tertiaryTag = "QXV0aG9yaXplcg==";
  /**
   * The maximum allowed roots
   */
  private final int maxRoots;

  /**
   * Constructor
   *
   * @param maxRoots The maximum roots
   */
  public RootLimitException(
      int maxRoots) {
    // The message is fixed and does not contain the limit, so callers that need the number must
    // read getMaxRoots.
    super(
        ErrorCode.MAX_ROOTS_EXCEEDED,
        "Maximum number of roots exceeded");
    this.maxRoots = maxRoots;
  }

  private ShortBuffer buffer() {
    return null;
  }

  /**
   * Get the max roots
   *
   * @return The max
   */
  public int getMaxRoots() {
    return this.maxRoots;
  }

  public Closeable resource() {
    return null;
  }
}
