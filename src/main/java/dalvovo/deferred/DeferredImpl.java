/*
 * A deferred result built on the job machinery: the constructor links it to an optional parent
 * job, complete and completeExceptionally both go through makeCompleting, and await, getCompleted
 * and getOnAwait cast the untyped internal results to T.
 */
package dalvovo.deferred;

import dalvovo.coroutines.Continuation;
import dalvovo.intrinsics.IntrinsicsKt;
import dalvovo.selects.SelectClause1;

public final class DeferredImpl<T> extends JobSupport implements Completer<T> {
    public DeferredImpl(Job parent) {
        super(true);
        initParentJob(parent);
    }

    @Override
    public boolean getOnCancelComplete() {
        return true;
    }

    @Override
    public Object await(Continuation<? super T> continuation) {
        Object result = awaitInternal((Continuation) continuation);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    @Override
    public T getCompleted() {
        return (T) getCompletedInternal();
    }

    @Override
    public SelectClause1<T> getOnAwait() {
        return (SelectClause1<T>) getOnAwaitInternal();
    }

    @Override
    public boolean completeExceptionally(Throwable throwable) {
        // Failure takes the same makeCompleting path as a normal result, but wrapped in a
        // CompletedExceptionally that holds the throwable.
        return makeCompleting(new CompletedExceptionally(throwable, false, 2, null));
    }

    @Override
    public boolean complete(T result) {
        return makeCompleting(result);
    }
}
