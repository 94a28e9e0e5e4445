package dalvovo.limits;

/**
 * Raised by the engine when the heap is nearly used up during a calculation; ErrorMessages turns it into the matching
 * user message.
 */
public class HeapLimitException extends RuntimeException {

    public HeapLimitException() {
    }

    public HeapLimitException(String message) {
        super(message);
    }
}
