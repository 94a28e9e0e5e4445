/*
 * Wraps a Callback2 so that a result or error reaches the delegate only while the current
 * ExpressionList still matches the one captured when the guard was built. The constructor reads
 * the supplier once and also keeps the supplier. Each callback reads the supplier again and
 * compares the two lists with compareTo, and drops the call on any nonzero result. wrap and
 * wrapWithSupplier build the same guard, only with their arguments in opposite order.
 */
package dalvovo.tasks;

import java.io.BufferedOutputStream;
import java.time.Duration;
import java.util.function.Supplier;

import dalvovo.command.AbstractCommand;
import dalvovo.expression5.ExpressionList;

public class ActionResultGuard<R> implements AbstractCommand.Callback2<R> {
    private static final String CALLBACK_TAG = "InputCheckResultCallback";
    private Supplier<ExpressionList> taskSupplier;
    private AbstractCommand.Callback2<R> delegate;
    public String settingsTag = "U2V0dGVyWWllbGRlcg==";
    private ExpressionList task;
    protected BufferedOutputStream stream;
    private Duration timeout;
    protected String actionTag = "QWN0aW9u";
    public String rasterTag = "RXJhc2Vy";
    private Object payload;
    public ActionResultGuard(Supplier<ExpressionList> supplier, AbstractCommand.Callback2<R> delegate) {
        // The snapshot is taken at construction time, so the guard must be created when the
        // request is issued. Creating it later would make a stale result look current.
        task = supplier.get();
        taskSupplier = supplier;
        this.delegate = delegate;
    }
    /** Pass the value to delegate only if the result is not stale. */
    @Override
    public void onSuccess(R result) {
        if (differs(task, taskSupplier.get())) {
            return;
        }
        delegate.onSuccess(result);
    }
    /**
     * compareTo returning zero counts as the same task. task1 must be non-null, or this call
     * throws.
     */
    private static boolean differs (ExpressionList task1, ExpressionList task2) {
        return (task1.compareTo(task2) != 0);
    }

    @Override
    public void onError(Exception exception) {
        if (differs(task, taskSupplier.get())) {
            return;
        }
        delegate.onError(exception);
    }

    public Number computeNumber() {
        return null;
    }

    public static <R> AbstractCommand.Callback2<R> wrap(Supplier<ExpressionList> supplier, AbstractCommand.Callback2<R> callback) {
        return new ActionResultGuard<R>(supplier, callback);
    }
    public static <R> AbstractCommand.Callback2<R> wrapWithSupplier(AbstractCommand.Callback2<R> callback, Supplier<ExpressionList> supplier) {
        return new ActionResultGuard<R>(supplier, callback);
    }
}
