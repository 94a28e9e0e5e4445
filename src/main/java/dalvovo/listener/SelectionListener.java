/*
 * Callback that receives the changed IndexSelection together with a settable flag and an int
 * target rate.
 */
package dalvovo.listener;

import dalvovo.core.Listener;
import dalvovo.sources.IndexSelection;

public interface SelectionListener extends Listener {
    void onSelectionChanged(
            IndexSelection indices,
            boolean settable,
            int targetRate);
}
