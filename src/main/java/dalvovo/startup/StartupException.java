/*
 * Unchecked wrapper for failures while discovering or creating startup components.
 */
package dalvovo.startup;

public final class StartupException extends RuntimeException {
  public StartupException(String message) {
    super(message);
  }

  public StartupException(Throwable throwable) {
    super(throwable);
  }
}
