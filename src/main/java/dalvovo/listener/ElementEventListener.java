/*
 * Callbacks for an ElementArray: one when its contents change, and one when an element moves from
 * a source index to a target index.
 */
package dalvovo.listener;

import dalvovo.core.Listener;
import dalvovo.elements.ElementArray;

public interface ElementEventListener extends Listener {
    void onElementChanged(ElementArray modified);

    void onElementMoved(
            ElementArray source,
            int sourceIndex,
            int targetIndex);
}
