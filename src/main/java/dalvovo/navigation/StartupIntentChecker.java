/*
 * Decides whether an incoming Intent counts as a normal start of a screen, and reports to
 * Crashlytics when it does not. isStartedNormally calls isAllowedIntent. That method accepts null
 * intents, intents with the device_name extra that MenuClickHandler sets, and intents with no
 * explicit component. Otherwise it compares the component's class names against a static list of
 * allowed classes. The list starts with the splash and main activities and gains the package's
 * launcher activity on the first call where the PackageManager resolves it. REQUEST_SETTINGS
 * through REQUEST_FONT match the codes MenuClickHandler passes to startActivityForResult.
 */
package dalvovo.navigation;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.ObjectInputStream;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scientific.calculator.es991.es115.es300.CorrectorClockAutomatorAlerter;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;

import dalvovo.expression8.IntentHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dalvovo.splash.SplashActivity;
import dalvovo.util3.AppLog;

public class StartupIntentChecker extends IntentHelper {
    public static final int REQUEST_SETTINGS = 1001;
    public static final int REQUEST_HISTORY = 1002;
    public static final int REQUEST_THEME = 1003;
    public static final int REQUEST_FONT = 1004;
    public static final int REQUEST_OTHER = 142;
    public static final String EXTRA_FROM_APP_OPEN_ADS = "from_app_open_ads";
    public static final String EXTRA_CAN_HIDE_NAVIGATION_BAR = "EXTRA_CAN_HIDE_NAVIGATION_BAR";
    public String encodedKey = "RGlhbG9nUGVybXV0ZXI=";
    /**
     * In isAllowedIntent, while this is false and AppLog warnings are enabled, every intent is
     * accepted.
     */
    public static boolean startedNormally = false;
    /**
     * Cached launcher class name. It stays null, and the lookup repeats on later calls, whenever
     * the launch intent, its component or its class name is missing.
     */
    private static String launcherClassName = null;
    /**
     * Mutable list seeded with the splash and main activity names. The launcher name is appended
     * once found and may duplicate one of them, which only adds a loop pass.
     */
    private static List<String> allowedClassNames = new ArrayList(Arrays.asList(SplashActivity.class.getName(), ConfirmerVectorExporterEditorEnvironmentActivity.class.getName()));

    /**
     * On rejection, builds an exception that carries the intent, the allowed list and both
     * component names, and records it as a non-fatal. Any Throwable while building or recording is
     * swallowed, so the boolean result is always returned.
     */
    public static boolean isStartedNormally(Intent intent, PackageManager packageManager) {
        boolean allowed = isAllowedIntent(intent, packageManager);
        if (!allowed) {
            try {
                Exception exc = new Exception("Check isStartedNormally failed. Intent = " + intent + " sa=" + allowedClassNames + " c=" + intent.getComponent().getClassName() + " z=" + intent.getComponent().getShortClassName());
                FirebaseCrashlytics.getInstance().recordException(exc);
            } catch (Throwable unused) {
            }
        }
        return allowed;
    }

    /**
     * The checks run in this order: null intent, the warning bypass, the one-time launcher lookup,
     * the device_name extra or a missing component, then the name comparisons. Only an explicit
     * component that matches no allowed name is rejected.
     */
    private static boolean isAllowedIntent(Intent intent, PackageManager packageManager) {
        ComponentName component;
        if (intent == null) {
            return true;
        }
        if (AppLog.isWarnEnabled() && !startedNormally) {
            return true;
        }
        if (launcherClassName == null) {
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(CorrectorClockAutomatorAlerter.APPLICATION_ID);
            if (launchIntentForPackage != null && launchIntentForPackage.getComponent() != null) {
                String className = launchIntentForPackage.getComponent().getClassName();
                launcherClassName = className;
                if (className != null) {
                    allowedClassNames.add(className);
                }
            }
        }
        if (intent.hasExtra("device_name") || (component = intent.getComponent()) == null) {
            return true;
        }
        for (String str : allowedClassNames) {
            // A match on any of four forms counts: the full name ignoring case, the short name
            // ignoring case, the simple name of the full name compared case-sensitively, or the
            // simple name of the short name ignoring case. For example, a component
            // a.b.SplashActivity matches the entry dalvovo.splash.SplashActivity through the
            // simple name SplashActivity, although the packages differ.
            if (str.equalsIgnoreCase(component.getClassName()) || str.equalsIgnoreCase(component.getShortClassName()) || getSimpleClassName(str).equals(getSimpleClassName(component.getClassName())) || getSimpleClassName(str).equalsIgnoreCase(getSimpleClassName(component.getShortClassName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the part after the last dot, the whole string when there is no dot, and an empty
     * string for null. For example, .ui.MainActivity gives MainActivity, and a.b. gives an empty
     * string.
     */
    public static String getSimpleClassName(String str) {
        return str == null ? "" : str.contains(".") ? str.substring(str.lastIndexOf(".") + 1) : str;
    }

    public FloatBuffer createFloatBuffer() {
        return null;
    }

    public ObjectInputStream createInputStream() {
        return null;
    }

    public CharSequence getLabel() {
        return null;
    }
}
