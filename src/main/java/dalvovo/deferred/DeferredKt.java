/*
 * Factory and bridging helpers: createDeferred builds a DeferredImpl under an optional parent, and
 * completeWithResult routes a Result-style value to the completer.
 */
package dalvovo.deferred;

import dalvovo.kotlin.Result;

public final class DeferredKt {
    public static final <T> Completer<T> createDeferred(Job parent) {
        return new DeferredImpl<>(parent);
    }

    // Bit 0 of the mask selects the default parent (none).
    public static Completer createDeferredWithDefaults(Job parent, int i, Object obj) {
        if ((i & 1) != 0) {
            parent = null;
        }
        return createDeferred(parent);
    }

    public static final <T> boolean completeWithResult(Completer<T> completer, Object result) {
        // A non-null exception sends the call to completeExceptionally; otherwise the raw value is
        // cast to T and completed normally.
        Throwable exc = Result.exceptionOrNull(result);
        return exc == null ? completer.complete((T) result) : completer.completeExceptionally(exc);
    }
}
