package dalvovo.clock;

/**
 * Source of the current time in milliseconds.
 */
public interface TimeSource {

    /**
     * Returns the current time in milliseconds since the chosen epoch.
     */
    long now();
}
