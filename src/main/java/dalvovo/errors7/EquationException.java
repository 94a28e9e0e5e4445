/*
 * Signals that an equation could not be solved, tagging the error with
 * ErrorCode.CANNOT_SOLVE_EQUATION through the CodedException superclass so that only the message
 * differs between instances.
 */
package dalvovo.errors7;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.time.LocalTime;

import dalvovo.errors.CodedException;
import dalvovo.runtimeerror.ErrorCode;

/**
 * Exception thrown when an equation cannot be solved
 */
public class EquationException
    extends CodedException {
  private Object payload;
  protected BufferedInputStream inputStream;
  public String detail;
  protected BufferedWriter writer;
  protected String primaryTag = "TW9uaXRvcg==";
  private String secondaryTag = "RGVwZW5kZW5jeQ==";
  private String tertiaryTag = "RGVsZWdhdGU=";

  /**
   * Constructor
   *
   * @param message The message
   */
  public EquationException(String message) {
    // The error code is fixed here, so callers supply only the message text.
    super(ErrorCode.CANNOT_SOLVE_EQUATION, message);
  }

  private LocalTime time() {
    return null;
  }

  public Throwable origin() {
    return null;
  }
}
