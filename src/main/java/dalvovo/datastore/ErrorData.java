/*
 * A data state that records a Throwable as an error; the field and the getter give the same
 * reference.
 */
package dalvovo.datastore;

public final class ErrorData<T> extends DataState<T>{


        
        public final Throwable exception;

        public ErrorData(Throwable exception) {
            this.exception = exception;
        }

        
        public final Throwable getException() {
            return exception;
        }
}
