/*
 * A cancellation callback node whose invoke and onCancel both end in onCancel, where a
 * compare-and-set on a volatile flag lets only the first caller run the handler, even when calls
 * race; later calls do nothing.
 */
package dalvovo.deferred;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import dalvovo.functions.Function1;
import dalvovo.kotlin.Unit;

public final class OnceCancelHandler extends JobCancellingNode {
    /** Guards {@code _invoked} so that the handler runs at most once. */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");
    /**
     * Zero until the first onCancel call flips it to one through invokedUpdater; nothing resets
     * it.
     */
    private volatile int _invoked;
    public final Function1<Throwable, Unit> handler;

    public OnceCancelHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
