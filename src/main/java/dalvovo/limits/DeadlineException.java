package dalvovo.limits;

/**
 * Raised by the engine when a calculation passes its deadline; ErrorMessages turns it into the matching
 * user message.
 */
public class DeadlineException extends RuntimeException {

    public DeadlineException() {
    }

    public DeadlineException(String message) {
        super(message);
    }
}
