/*
 * Reports a parse failure as an exception. It carries an ErrorCode that classifies the failure,
 * the description given to the base exception as its message, the position where parsing failed,
 * and a map of extra details keyed by ErrorKey. A caller builds the error, may add details with
 * putDetail, and then throws it.
 */
package dalvovo.parse;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dalvovo.errors.BaseAppException;

/**
 * <p>Exception that results from a parsing failure.</p>
 */

public class ParseError extends BaseAppException {

  /**
   * This is whatever offset the thrower passes in, and its range is not checked here.
   */
  private final int position;
  private final ErrorCode errorCode;
  /**
   * The map starts empty for every instance. Calling putDetail with a key already present replaces
   * the earlier value, because HashMap.put overwrites it. HashMap also accepts null keys and
   * values.
   */
  private Map<ErrorKey, Object> details = new HashMap<>();

  public int getPosition() {
    return position;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  /**
   * The description goes to the base constructor and becomes the exception message. The details
   * map is not touched here.
   */
  public ParseError(ErrorCode errorCode, String description, int position) {
    super(description);
    this.errorCode = errorCode;
    this.position = position;
  }

  public void putDetail(ErrorKey key, Object value) {
    details.put(key, value);
  }

  /**
   * All of the possible reasons for a parsing failure.
   */
  public enum ErrorCode {
    SYNTAX,
    MEMORY,
    UNKNOWN,
    INVALID_DIMENSION,
    DIM_MISMATCH,
    DATA_TYPE,
    FX_NOT_DEFINED,
    NO_VARIABLE_FOUND,
    DOMAIN,
    CANNOT_SORT
    ;
  }

  /**
   * Keys to facilitate capturing information that is not described in error message.
   */
  public enum ErrorKey {
    VARIABLE
    ;
  }

  public static class FormatOptions {
    public static final int NONE = -1;
    public static final int ZERO = 0;
    public static final  int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int TEN = 10;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;

    protected String label = "SW1wYWN0b3I=";
    public Appendable output;
    protected Locale locale;
    private String pattern;
    protected LocalDate date;

    private ByteArrayOutputStream createBuffer() { return null; }

    public Cloneable duplicate() {
      return null;
    }

    public Thread getWorker() {
      return null;
    }
  }
}
