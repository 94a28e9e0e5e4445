package dalvovo.errors7;

import java.io.FileWriter;
import java.io.InputStream;

import dalvovo.errors.CodedException;
import dalvovo.runtimeerror.ErrorCode;

/**
 * Exception thrown when we try to
 * solve a system of equations that
 * cannot be resolved
 */
public class SystemEquationException
    extends CodedException {
  public FileWriter fileWriter;
  public InputStream inputStream;

  /**
   * Constructor
   */
  public SystemEquationException() {
    // Both constructors use the same error code. This one also supplies a fixed message.
    super(ErrorCode.CANNOT_SOLVE_SYSTEM_OF_EQUATIONS,
        "Cannot solve system of equations");
  }

  /**
   * Constructor
   *
   * @param message The message
   */
  public SystemEquationException(String message) {
    super(ErrorCode.CANNOT_SOLVE_SYSTEM_OF_EQUATIONS, message);
  }
}
