package dalvovo.limits;

/**
 * Raised by the engine when a recursion goes deeper than allowed; ErrorMessages turns it into the matching
 * user message.
 */
public class RecursionLimitException extends RuntimeException {

    public RecursionLimitException() {
    }

    public RecursionLimitException(String message) {
        super(message);
    }
}
