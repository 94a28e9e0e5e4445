package dalvovo.core;

/**
 * Common type of the listener interfaces; it declares no methods.
 */
public interface Listener {
}
