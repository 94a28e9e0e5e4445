package dalvovo.util3;

import android.content.Context;

/**
 * Decides whether data may be fetched from the network now: only with a connection.
 */
public final class SyncPolicy {

    public static boolean isAllowed(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
