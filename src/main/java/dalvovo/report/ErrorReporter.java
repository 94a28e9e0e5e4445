package dalvovo.report;

/**
 * Base type of the error loggers; it adds no members of its own.
 */
public class ErrorReporter {
}
