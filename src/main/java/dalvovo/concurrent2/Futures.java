package dalvovo.concurrent2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import dalvovo.internal.InternalFutureFailureAccess;
import dalvovo.internal.InternalFutures;
import dalvovo.util5.ObjectStrings;
import dalvovo.util5.Preconditions;

/**
 * Static utility methods pertaining to the {@link Future} interface.
 */
public final class Futures extends AbstractFutures {
    /**
     * Registers a callback to be run on the given executor once the future's computation is
     * complete.
     *
     * @param future The future attach the callback to.
     * @param callback The callback to invoke when {@code future} is completed.
     * @param executor The executor to run {@code callback} when the future completes.
     */
    public static <V> void addCallback(
            final ListenableFuture<V> future,
            final ResultCallback<? super V> callback,
            Executor executor) {
        // Checked here so that a null callback fails when it is registered, not later on the
        // executor's thread.
        Preconditions.checkNotNull(callback);
        future.addListener(new CallbackListener<V>(future, callback), executor);
    }

    /**
     * Returns the result of the input {@code Future}, which must have already completed.
     *
     * @throws ExecutionException if the {@code Future} failed with an exception
     * @throws IllegalStateException if the {@code Future} is not done
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Without this check, a pending future would make getUninterruptibly block instead of
        // failing.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }

    /**
     * Passes the outcome of a completed future to a callback.
     */
    public static final class CallbackListener<V> implements Runnable {
        public final Future<V> future;
        public final ResultCallback<? super V> callback;

        public CallbackListener(Future<V> future, ResultCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future<V> future = this.future;
            // When the future exposes its failure directly, the failure is reported without
            // calling get.
            if (future instanceof InternalFutureFailureAccess) {
                Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                if (failure != null) {
                    callback.onFailure(failure);
                    return;
                }
            }
            final V value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                // Unwrapped so the callback sees the computation's own exception rather than the
                // wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            } catch (Error e) {
                callback.onFailure(e);
                return;
            }
            // Kept outside the try, so an exception thrown by onSuccess is not reported a second
            // time through onFailure.
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            // Shows only the callback, not the future.
            return ObjectStrings.helperForObject(this).addUnnamedValue(callback).toString();
        }
    }
}
