/*
 * Callback that receives a TimedVertex along with a long option and an int named pcs.
 */
package dalvovo.listener;

import dalvovo.core.Listener;
import dalvovo.sources.TimedVertex;

public interface TimedListener extends Listener {
    void onTimeChanged(TimedVertex vertex,
                       long option,
                       int pcs);
}
