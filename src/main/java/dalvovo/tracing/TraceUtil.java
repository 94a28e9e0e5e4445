package dalvovo.tracing;

import android.os.Trace;

/**
 * Static-only holder that forwards to the platform tracing flag.
 */
public final class TraceUtil {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
