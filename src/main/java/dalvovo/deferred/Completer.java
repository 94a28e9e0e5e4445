/*
 * A deferred value that callers can finish with a result or an exception.
 */
package dalvovo.deferred;

public interface Completer<T> extends Deferred<T> {
    boolean completeExceptionally(Throwable exception);
    boolean complete(T result);
}
