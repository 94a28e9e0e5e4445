package dalvovo.clock;

import android.os.SystemClock;

/**
 * Clock implementation backed by {@link android.os.SystemClock#elapsedRealtime()}.
 */
public class ElapsedRealtimeSource implements TimeSource {
    @Override
    public long now() {
        // Milliseconds since boot, including deep sleep, and unaffected by changes to the wall
        // clock.
        return SystemClock.elapsedRealtime();
    }
}
