package dalvovo.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import java.io.BufferedReader;

import dalvovo.premium.PremiumChecker;
import dalvovo.resources.R;

public class DeviceUtil {
    private static final String TAG = "ThemeUtils";
    public String encodedLabelA = "UGlja2Vy";
    protected String encodedLabelB = "SW5ub3ZhdG9y";
    public Integer themeResId;
    protected BufferedReader reader;
    private String pendingName;

    /**
     * Reads the boolean theme attribute from the context's theme;
     * false when it is missing or reading fails.
     */
    public static boolean readBooleanAttr(Context cx) {
        TypedValue tv = new TypedValue();
        boolean value = false;
        try {
            // Reads R.attr.themeFlag from the context's current theme.
            TypedArray a = cx.obtainStyledAttributes(tv.data,
                    new int[]{R.attr.themeFlag});
            value = a.getBoolean(0, false);
            a.recycle();
        } catch (Exception ex) {
            AppLog.warnError(TAG, ex);
        }
        return value;
    }

    @SuppressWarnings("SameParameterValue")
    public static boolean readBooleanAttrFromTheme(Context cx, int theme) {
        TypedValue tv = new TypedValue();
        boolean value = false;
        try {
            Context cx1 = new ContextThemeWrapper(cx, theme);
            TypedArray a = cx1.obtainStyledAttributes(tv.data,
                    new int[]{R.attr.themeFlag});
            value = a.getBoolean(0, false);
            a.recycle();
        } catch (Exception ex) {
            AppLog.warnError(TAG, ex);
        }
        return value;
    }

    /** True when the device has a touch screen, so gestures can drive a view. */
    public static boolean supportsTouch(Context cx) {
        return cx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    /** Ad consent is asked only of users who may see ads. */
    public static boolean requiresConsent(Context cx) {
        return !PremiumChecker.isPremium(cx);
    }

    public Object cachedValue() {
        return null;
    }
}
