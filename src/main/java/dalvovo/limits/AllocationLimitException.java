package dalvovo.limits;

/**
 * Raised by the engine when more memory than one calculation may allocate; ErrorMessages turns it into the matching
 * user message.
 */
public class AllocationLimitException extends RuntimeException {

    public AllocationLimitException() {
    }

    public AllocationLimitException(String message) {
        super(message);
    }
}
