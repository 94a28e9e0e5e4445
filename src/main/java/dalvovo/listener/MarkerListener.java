/*
 * Marker interface that extends Listener and declares no methods.
 */
package dalvovo.listener;

import dalvovo.core.Listener;

public interface MarkerListener extends Listener {
}
