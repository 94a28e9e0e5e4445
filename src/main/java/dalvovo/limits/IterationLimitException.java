package dalvovo.limits;

/**
 * Raised by the engine when an iteration runs more steps than allowed; ErrorMessages turns it into the matching
 * user message.
 */
public class IterationLimitException extends RuntimeException {

    public IterationLimitException() {
    }

    public IterationLimitException(String message) {
        super(message);
    }
}
