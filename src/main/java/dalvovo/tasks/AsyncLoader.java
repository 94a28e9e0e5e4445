/*
 * Runs a Computation off the main thread on AsyncTask's thread pool and reports to the callback
 * held by AbstractCommand. processAsync posts a delayed runnable that calls execute. executeWith
 * builds a fresh LoadTask for each request and stores it as currentTask, so that getCancellable
 * can return it, then starts it only if the shared cancelled flag is still clear. The task runs
 * the optional before hook, then the computation, then the optional after hook, and records any
 * failure. onPostExecute then delivers either the value or the recorded error.
 */
package dalvovo.tasks;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.FileFilter;
import java.io.FileWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Stack;
import java.util.function.Consumer;

import dalvovo.command.AbstractCommand;
import dalvovo.command.Cancellable;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ContextException;
import dalvovo.expression5.ExpressionList;
import dalvovo.functional.Transform;

public class AsyncLoader<R> extends AbstractCommand<R> {
    private LoadTask<R> currentTask;
    protected Stack history;
    public FileWriter writer;
    private DateFormat dateFormat;
    private Object lock;
    public String producerLabel = "UHJvZHVjZXI=";
    private final Transform<Void, Void> preHook;
    /**
     * Handler() with no Looper binds to the constructing thread's Looper, so the loader must be
     * built on a thread that has one. The delayed runnables then run on that thread.
     */
    private final Handler handler = new Handler();
    private final Transform<Void, Void> postHook;
    private final AbstractCommand.Computation<R> loader;

    public AsyncLoader(EvaluationConfig engine, AbstractCommand.Computation<R> loader, AbstractCommand.Callback2<R> callback) {
        // With null hooks, LoadTask skips both hook steps.
        this(engine, loader, callback, null, null);
    }

    public AsyncLoader(EvaluationConfig engine, AbstractCommand.Computation<R> loader, AbstractCommand.Callback2<R> callback, Transform<Void, Void> before, Transform<Void, Void> after) {
        super(engine, callback);
        this.loader = loader;
        this.preHook = before;
        this.postHook = after;
    }
    private Writer createWriter2() { return null; }

    private FileFilter createFilter() { return null; }

    /**
     * An AsyncTask instance can be executed only once, so executeWith creates a new LoadTask for
     * each request instead of reusing one.
     */
    public static class LoadTask<R> extends AsyncTask<ExpressionList, Void, R> implements Cancellable{
        private final EvaluationConfig context;
        private final AbstractCommand.Computation<R> loaderRef;
        private final AbstractCommand.Callback2<R> resultCallback;
        private final Transform<Void, Void> beforeHook;
        private final Transform<Void, Void> afterHook;

        /**
         * Written on the worker thread when a hook or compute throws. It is read in onPostExecute,
         * which AsyncTask runs after doInBackground returns.
         */
        private Exception error;

        public LoadTask(AbstractCommand.Computation<R> loaderRef, EvaluationConfig context, AbstractCommand.Callback2<R> resultCallback) {
            this(loaderRef, context, resultCallback, null, null);
        }

        public LoadTask(AbstractCommand.Computation<R> loaderRef, EvaluationConfig context, AbstractCommand.Callback2<R> resultCallback,
                   Transform<Void, Void> beforeHook, Transform<Void, Void> afterHook) {
            this.loaderRef = loaderRef;
            this.context = context;
            this.resultCallback = resultCallback;
            this.beforeHook = beforeHook;
            this.afterHook = afterHook;
        }

        private Throwable currentError() { return null; }
        public ZoneId getZone() { return null; }

        @Override
        public final R doInBackground(ExpressionList... arguments) {
            try {
                if (beforeHook != null) {
                    beforeHook.apply(null);
                }
                // Cancellation is checked after the before hook and again after compute. A cancel
                // during either step yields null and skips the after hook.
                if (isCancelled()) {
                    return null;
                }
                R result = loaderRef.compute(arguments[0], context);
                if (isCancelled()) {
                    return  null;
                }
                if (afterHook != null) {
                    afterHook.apply(null);
                }
                return result;
            } catch (Exception exc) {
                error = exc;
            } catch (Error err) {
                // Errors are wrapped in ContextException so that error keeps an Exception type and
                // can be passed to onError.
                error = new ContextException(err);
            }
            return null;
        }

        @Override
        public void cancel3() {
            // cancel(true) also interrupts the worker thread if the task is already running.
            cancel(true);
        }

        @Override
        public void onPostExecute(R retVal) {
            // Nothing is reported after cancellation or when no callback was given.
            if (!isCancelled() && resultCallback!=null) {
                // A null value with no stored error, for example compute returning null normally,
                // reaches neither onSuccess nor onError.
                if (retVal == null) {
                    if (error != null) {
                        resultCallback.onError(error);
                    }
                } else {
                    resultCallback.onSuccess(retVal);
                }
            }
        }
    }

    @Override
    public void executeWith(ExpressionList transformedRequest, EvaluationConfig engine) {
        // currentTask is replaced before the cancelled check. After a call made while cancelled,
        // getCancellable therefore returns a task that was never started.
        currentTask = new LoadTask<>(loader,engine, callback, this.preHook, this.postHook);
        if (!cancelled.get()) { // Do not launch asyncTask if it was cancelled.
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, transformedRequest);
        }
    }

    @Override public Cancellable getCancellable() {
        return currentTask;
    }

    public Comparator createComparator() { return null; }
    public BigDecimal computeAmount() { return null; }

    @Override
    public void process(ExpressionList text, int delay) {
        // Same as processAsync with no expression handler.
        this.processAsync(text, delay, null);
    }
    @Override
    public void processAsync(ExpressionList request, int delay, Consumer<ExpressionList> handleExpression) {
        // The delay is in milliseconds. The cancelled flag is read when the runnable fires, not
        // when it is posted, so a cancel during the wait suppresses both the handler and execute.
        this.handler.postDelayed(()-> {
            if (cancelled.get()) {
                return;
            }
            if (handleExpression != null) {
                handleExpression.accept(request);
            }
            execute(request);
        }, delay);
    }
}
