package dalvovo.limits;

/**
 * Raised by the engine when a calculation takes longer than its time limit; ErrorMessages turns it into the matching
 * user message.
 */
public class TimeLimitException extends RuntimeException {

    public TimeLimitException() {
    }

    public TimeLimitException(String message) {
        super(message);
    }
}
