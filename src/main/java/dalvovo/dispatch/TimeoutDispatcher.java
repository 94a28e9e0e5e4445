/*
 * Abstract dispatcher that also acts as a delay scheduler, handing timeout scheduling to
 * Defaults.scheduleTimeout with itself as scheduler; the AdPolicy constructor argument is ignored.
 */
package dalvovo.dispatch;

import dalvovo.context.CoroutineContext;
import dalvovo.policy.AdPolicy;
import dalvovo.deferred.DelayScheduler;
import dalvovo.deferred.DispatcherBase;
import dalvovo.deferred.DisposableHandle;

/** TimeOut expirer */
public abstract class TimeoutDispatcher extends DispatcherBase implements DelayScheduler {

    public TimeoutDispatcher() {}

    public TimeoutDispatcher(AdPolicy marker) {
        this();
    }

    @Override
    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Defaults.scheduleTimeout(this, timeMillis, block, context);
    }
}
