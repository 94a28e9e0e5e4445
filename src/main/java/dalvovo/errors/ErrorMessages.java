package dalvovo.errors;

import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import dalvovo.errors2.CalcFailure;
import dalvovo.errors2.CalcTimeoutException;
import dalvovo.errors6.EvalException;
import org.matheclipse.core.eval.exception.BigIntegerLimitExceeded;
import org.matheclipse.core.eval.exception.TimeoutException;
import org.matheclipse.core.eval.exception.ASTElementLimitExceeded;
import org.matheclipse.core.eval.exception.IterationLimitExceeded;
import org.matheclipse.core.eval.exception.MemoryLimitExceeded;
import org.matheclipse.core.eval.exception.RecursionLimitExceeded;
import dalvovo.localization.Localizer;
import dalvovo.errors3.ClassifierException;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.runtimeerror.ErrorCode;

public class ErrorMessages {
    public String title = "SW50ZWdyYXRvcg==";
    public RoundingMode roundingMode;
    public String caption = "RW5naW5lZXI=";
    private String hint = "TG9hZGVy";
    protected AutoCloseable resource;
    protected Pattern pattern;

    /**
     * Builds localized, user-facing messages for known exception types, including:
     * - EvalException (expression evaluation errors)
     * - CalcFailure (calculation failures)
     * - Evaluation errors (iteration/recursion limits, timeouts, memory limits)
     * - General exceptions with fallback messages
     */

    private static final String HELPER_NAME = "ErrorHelper";

    /**
     * Returns null for kinds outside the switch, which describeThrowable passes on to its caller
     * unchanged.
     */
    private static String describeParseError(EvalException error) {
        EvalException.ErrorKind kind = error.getKind();

        switch (kind) {
            // Only syntax errors get a localized prefix; the other three prefixes are fixed
            // English text.
            case SYNTAX -> { return
                    getDefaultMessage(ParserErrorType.SYNTAX_ERROR) + ": " + error.getMessage(); }
            case DATA_TYPE -> { return "Invalid data type error: " + error.getMessage(); }
            case INVALID_DIMENSION -> { return "Invalid dimension error: " + error.getMessage(); }
            case DIM_MISMATCH -> { return "Dimension mismatch error: " + error.getMessage(); }
            default -> {
                // Fall through to default handling
            }
        }

        return null;
    }

    /**
     * A code with no localized text falls back to the generic math-error message plus the
     * exception's own message.
     */
    private static String describeCodedError(CodedException error) {
        String message = getErrorMessage(error.getCode());
        if (message == null) {
            return getErrorMessage(ErrorCode.MATH_ERROR) + ": " + error.getMessage();
        }
        return message;
    }

    /**
     * Order of the instanceof checks matters: CodedException subclasses such as OverflowException
     * must reach describeCodedError, and subclasses of NotSupportedException fall to the last
     * check. Returns null for null input and for any unrecognised type, so callers need their own
     * fallback.
     */
    public static String describeThrowable(Throwable throwable, Locale locale) {
        if (throwable == null) {
            return null;
        }

        // Checked first so evaluation failures are described from their cause rather than their
        // own message.
        if (throwable instanceof DetailedException) {
            return describeEvaluationError((DetailedException) throwable);
        }

        if (throwable instanceof ClassifierException) {
            return getDefaultMessage(ParserErrorType.SYNTAX_ERROR);
        }

        if (throwable instanceof OutOfMemoryError) {
            return getErrorMessage(ErrorCode.OUT_OF_MEMORY);
        }

        // Only this branch uses the locale argument; every other branch uses the JVM default
        // locale.
        if (throwable instanceof ParsingException) {
            return formatTemplate((ParsingException) throwable, locale);
        }

        if (throwable instanceof CalcFailure calcFailure) {
            return describeCalcError(calcFailure);
        }

        if (throwable instanceof CodedException) {
            return describeCodedError((CodedException) throwable);
        }

        // May still return null for EvalException kinds other than the four handled.
        if (throwable instanceof EvalException) {
            return describeParseError((EvalException) throwable);
        }

        if (throwable instanceof NotSupportedException) {
            return getErrorMessage(ErrorCode.OPERATION_IS_NOT_SUPPORTED);
        }

        return null;
    }

    /**
     * Describes evaluation errors (iteration limits, recursion limits, timeouts,
     * memory limits, and general math errors). All user-facing messages are localized.
     *
     * @param exception the evaluation detailed exception
     * @return localized human-readable description
     */
    public static String describeEvaluationError(DetailedException exception) {
        // Check for more specific error types in the cause
        Throwable cause = exception.getCause();
        // Memory, heap and allocation limits all map to one message, so users cannot tell them
        // apart.
        if (cause instanceof MemoryLimitExceeded
                || cause instanceof ASTElementLimitExceeded
                || cause instanceof BigIntegerLimitExceeded) {

            return getErrorMessage(ErrorCode.CALCULATION_EXCEEDED_MEMORY_LIMIT);
        }

        if (cause instanceof IterationLimitExceeded) {
            return getErrorMessage(ErrorCode.ITERATION_LIMIT_EXCEEDED);
        }

        if (cause instanceof RecursionLimitExceeded) {
            return getErrorMessage(ErrorCode.RECURSION_LIMIT_EXCEEDED);
        }

        if (cause instanceof TimeoutException
                || cause instanceof java.util.concurrent.TimeoutException) {

            return getErrorMessage(ErrorCode.CALCULATION_TIMEOUT);
        }

        // Default evaluation error message
        if (cause != null) {
            return getErrorMessage(ErrorCode.MATH_ERROR) + ": " + cause.getMessage();
        }

        return getErrorMessage(ErrorCode.MATH_ERROR) + ": " + exception.getMessage();
    }

    /**
     * Replaces each "{{key}}" with String.valueOf of its value, so a null value becomes "null";
     * for example {{name}} with name=x gives "x". Placeholders without a parameter stay in the
     * text.
     */
    public static String formatTemplate(ParsingException exception, Locale locale) {
        String messageTemplate = getLocalizedMessage(exception.getErrorType(), locale);
        if (messageTemplate == null) {
            return null;
        }
        Map<String, Object> parameters = exception.getParameters();
        if (parameters != null) {
            // Replacement runs in map iteration order, so a value that itself contains "{{other}}"
            // may or may not be substituted by a later entry.
            for (Map.Entry<String, Object> paramEntry : parameters.entrySet()) {
                String placeholder = "{{" + paramEntry.getKey() + "}}";
                messageTemplate = messageTemplate.replace(
                        placeholder, String.valueOf(paramEntry.getValue()));
            }
        }
        return messageTemplate;
    }

    /**
     * The timeout subtype is checked before getErrorCode so it always yields the timeout message
     * whatever code it carries.
     */
    private static String describeCalcError(CalcFailure failure) {
        if (failure instanceof CalcTimeoutException) {
            return getErrorMessage(ErrorCode.CALCULATION_TIMEOUT);
        }
        return getErrorMessage(failure.getErrorCode());
    }

    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * Returns the given message for the default locale.
     *
     * @param type parser error type
     * @return localized message
     */
    public static String getDefaultMessage(ParserErrorType type) {
        return getLocalizedMessage(type, Locale.getDefault());
    }

    /**
     * Returns the given message for requested locale.
     *
     * @param type parser error type
     * @return localized message
     */
    public static String getLocalizedMessage(ParserErrorType type, Locale locale) {
        // English is passed as the fallback language for keys missing in the requested locale.
        return Localizer.localize(type.getMessageKey(), locale, DEFAULT_LANGUAGE);
    }


    /**
     * Returns the given error message for the default locale.
     *
     * @param code error code
     * @return localized message
     */
    public static String getErrorMessage(ErrorCode code) {
        return getLocalizedErrorMessage(code, Locale.getDefault());
    }

    /**
     * Returns the given error message for requested locale.
     *
     * @param code error code
     * @return localized message
     */
    public static String getLocalizedErrorMessage(ErrorCode code, Locale locale) {
        return Localizer.localize(code.getMessage(), locale, DEFAULT_LANGUAGE);
    }

    public LocalDateTime getTimestamp() {
        return null;
    }
}
