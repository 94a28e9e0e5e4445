package dalvovo.limits;

/**
 * Raised by the engine when a calculation needs more memory than allowed; ErrorMessages turns it into the matching
 * user message.
 */
public class MemoryLimitException extends RuntimeException {

    public MemoryLimitException() {
    }

    public MemoryLimitException(String message) {
        super(message);
    }
}
