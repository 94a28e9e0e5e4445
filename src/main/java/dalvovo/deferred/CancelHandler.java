/*
 * Wraps a cancellation callback as a job node; invoke casts its argument to Throwable and, like
 * onCancel, passes it to the handler on every call, with no once-only guard.
 */
package dalvovo.deferred;

import dalvovo.functions.Function1;
import dalvovo.kotlin.Unit;

public final class CancelHandler extends JobNode {
    public final Function1<Throwable, Unit> handler;

    public CancelHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.handler.invoke(cause);
    }
}
