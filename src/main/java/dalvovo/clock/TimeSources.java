package dalvovo.clock;

/**
 * Convenience factory for common time sources.
 */
public abstract class TimeSources {

    /**
     * Both factories build a new instance on every call.
     */
    public static TimeSource wallClock() {
        return new WallTimeSource();
    }

    public static TimeSource elapsedClock() {
        return new ElapsedRealtimeSource();
    }
}
