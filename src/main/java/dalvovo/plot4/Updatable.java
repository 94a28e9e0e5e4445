/*
 * Hooks for series that react to pointer input and can be reset.
 */
package dalvovo.plot4;

import dalvovo.graphics.PointerEvents;

public interface Updatable {
	void update(PointerEvents pointer);
	
	void reset();
}
