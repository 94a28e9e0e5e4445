/*
 * Callback that receives a RangeSource with the start and end of the change.
 */
package dalvovo.listener;

import dalvovo.core.Listener;
import dalvovo.sources.RangeSource;

public interface RangeListener extends Listener {
    void onRangeChanged(RangeSource modified, int start, int end);
}
