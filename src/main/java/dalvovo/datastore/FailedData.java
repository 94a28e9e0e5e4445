/*
 * A data state that records a Throwable as a failure; the field and the getter give the same
 * reference.
 */
package dalvovo.datastore;

public final class FailedData<T> extends DataState<T>{

    
    public final Throwable exception;

    public FailedData(Throwable exception) {
        this.exception = exception;
    }

    
    public final Throwable getException() {
        return exception;
    }
}
