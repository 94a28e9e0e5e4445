package dalvovo.internal;

/**
 * A future that can hand out its failure without the cost of get() and its exception wrapping.
 */
public abstract class InternalFutureFailureAccess {

    /**
     * The failure of a future that failed, or null when it has not failed (or can't tell quickly).
     */
    protected abstract Throwable tryInternalFastPathGetFailure();
}
