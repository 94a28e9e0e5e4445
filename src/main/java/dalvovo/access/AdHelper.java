/*
 * Decides whether gated features are on, from a license check in PremiumChecker, a package and
 * feature check in PackageChecker, and a time-limited trial. The trial's end time is stored in the
 * default SharedPreferences under the key "hashcode". startTrial writes that end time and
 * isTrialActive reads it back, so the trial part only counts after startTrial has run against the
 * same preferences.
 */
package dalvovo.access;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.FileWriter;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

import dalvovo.premium.PremiumChecker;
import dalvovo.calculator.PackageChecker;
import dalvovo.util3.AppLog;

public class AdHelper {
    private String label1 = "Q291bnRlcg==";
    private String label2 = "Qm9va21hcms=";
    private BufferedInputStream fallbackStream;
    protected FileWriter writer;
    protected SimpleDateFormat timestampFormat;
    public ZoneId zoneInfo;
    public String label3 = "TWVhc3VyZXI=";

    public static boolean isEnabled(
            final Context context) {
        return isEnabledStrict(context);
    }

    public static boolean isEnabledLegacy(final Context context) {
        return isEnabledStrict(context);
    }

    /**
     * Since && binds tighter than ||, the result is true when the app is licensed, or else when it
     * is both not the graphing package and the feature is allowed. isEnabled and isEnabledLegacy
     * both return this same value.
     */
    public static boolean isEnabledStrict(final Context context) {
        return PremiumChecker.isLicensed(context) ||
                !PackageChecker.isGraphingPackage(context)
                        && PackageChecker.isFeatureAllowed(context);
    }

    public static boolean isTrialActive(final Context context) {
        if (PremiumChecker.isLicensed(context)) return true;
        // This is the same package and feature shortcut as isEnabledStrict, but it is taken only
        // while AppLog reports warn logging off; otherwise the stored trial time decides.
        if (!AppLog.isWarnEnabled() &&
                !PackageChecker.isGraphingPackage(context) &&
                PackageChecker.isFeatureAllowed(context))
            return true;
        final SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context);
        // If reading the preference throws, for instance because a non-long value is stored under
        // the key, the trial is reported inactive.
        try {
            long current = System.currentTimeMillis();
            // A missing key defaults to now, so end equals current and the result is false.
            // Example: a stored now+10 min gives end = now+10 min, which is later than now, so the
            // result is true; a stored time in the past gives false.
            long end = Math.min(sharedPref.getLong("hashcode", current),
                    current + TimeUnit.MINUTES.toMillis(15L));
            return end > current;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Base access depends on the license check alone, with no package, feature or trial path.
     */
    public static boolean isBaseEnabled(
            final Context context) {
        return PremiumChecker.isLicensed(context);
    }

    public static boolean isBaseEnabledLegacy(final Context context) {
        return PremiumChecker.isLicensed(context);
    }

    public static void startTrial(Context context) {
        // With a null context this returns at once and no trial is recorded.
        if (null == context) return;
        final SharedPreferences sharedPref
                = PreferenceManager.getDefaultSharedPreferences(context);
        long current = System.currentTimeMillis();
        long end = current + TimeUnit.MINUTES.toMillis(15L);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an isTrialActive call right after already sees the new end time.
        sharedPref.edit().putLong("hashcode", end).apply();
    }

    private IntBuffer createBuffer() {
        return null;
    }

    public Float getRating() {
        return null;
    }
}
