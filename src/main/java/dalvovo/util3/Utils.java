/*
 * Runs an action and catches any Exception it throws, logging it through AppLog at debug level
 * instead of passing it on.
 */
package dalvovo.util3;

import java.time.ZoneOffset;

public class Utils {
    private static final String TAG = "Utils";
    public String encodedLabelA = "QWxpZ25lcg==";
    public String encodedLabelB = "Q29uc29sZQ==";
    private String encodedLabelC = "UGF0dGVybml6ZXI=";

    public static void callSafely(ThrowingAction action) {
        try {
            action.call();
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
        }
    }

    private ZoneOffset zoneOffset() {
        return null;
    }
}
