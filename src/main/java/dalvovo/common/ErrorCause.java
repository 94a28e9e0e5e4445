package dalvovo.common;

/**
 * A failure that another exception is built from and keeps as its cause.
 */
public class ErrorCause extends Exception {
}
