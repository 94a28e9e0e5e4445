/*
 * Wraps a ResultCallback so that a Result or an error is forwarded only while the task from the
 * supplier still equals the one captured at construction. The constructor reads the supplier once
 * and keeps both the snapshot and the supplier. onSuccess and onError each read the supplier again
 * and compare the two with compareTo. Any nonzero result discards the call without notifying the
 * delegate. wrap and wrapWithSupplier differ only in argument order.
 */
package dalvovo.tasks;

import java.math.MathContext;
import java.nio.LongBuffer;
import java.util.function.Supplier;

import dalvovo.command.AbstractCommand;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;

public class ResultGuard implements AbstractCommand.ResultCallback {
    private static final String CALLBACK_TAG = "InputCheckResultCallback";
    private ExpressionList initialTask;
    private java.util.function.Supplier<ExpressionList> taskSupplier;
    public LongBuffer buffer;
    private AbstractCommand.ResultCallback delegate;

    public ResultGuard(Supplier<ExpressionList> supplier, AbstractCommand.ResultCallback delegate) {
        // The snapshot must be taken when the request starts, because a guard built after the task
        // changed would accept the new task's results as current.
        initialTask = supplier.get();
        taskSupplier = supplier;
        this.delegate = delegate;
    }
    /** Pass the value to delegate only if the result is not stale. */
    @Override
    public void onSuccess(Result result) {
        if (differs(initialTask, taskSupplier.get())) {
            return;
        }
        delegate.onSuccess(result);
    }
    /**
     * Equal means compareTo returns zero. initialTask must be non-null, or this call throws.
     */
    private static boolean differs (ExpressionList task1, ExpressionList task2) {
        return task1.compareTo(task2) != 0;
    }
    protected MathContext mathContext;
    public Throwable resolveError() {
        return null;
    }
    public Throwable resolveCause() {
        return null;
    }
    @Override
    public void onError(Exception exception) {
        if (differs(initialTask, taskSupplier.get())) {
            return;
        }
        delegate.onError(exception);
    }

    /**
     * Both factories return a new guard that reads the supplier immediately.
     */
    public static AbstractCommand.ResultCallback wrap(Supplier<ExpressionList> supplier, AbstractCommand.ResultCallback callback) {
        return new ResultGuard(supplier, callback);
    }
    public static AbstractCommand.ResultCallback wrapWithSupplier(AbstractCommand.ResultCallback callback, Supplier<ExpressionList> supplier) {
        return new ResultGuard(supplier, callback);
    }
}
