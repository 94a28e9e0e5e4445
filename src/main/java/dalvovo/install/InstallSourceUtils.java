/*
 * Reports whether the running app was installed by one of two Play store installer package names.
 * The installer name is looked up through whichever PackageManager API fits the device's SDK
 * level.
 */
package dalvovo.install;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.regex.Matcher;

import dalvovo.util3.AppLog;

public class InstallSourceUtils {

    private static final String TAG = "Utils";
    private static final String GOOGLE_MARKET_PACKAGE = "com.google.market";
    private static final String ANDROID_VENDING_PACKAGE = "com.android.vending";

    private Matcher getMatcher() {
        return null;
    }

    /**
     * From API 30 (R) on, the name comes from getInstallSourceInfo; older levels use
     * getInstallerPackageName. A NameNotFoundException is passed to the caller.
     */
    private static String getInstallerPackage(Context context, String pkgName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.getPackageManager()
                .getInstallSourceInfo(pkgName)
                .getInstallingPackageName();
        } else {
            return context.getPackageManager().getInstallerPackageName(pkgName);
        }
    }
    /**
     * A null installer name, or any exception (which is logged), yields false.
     */
    public static boolean isInstalledFromGooglePlay(Context context) {
        try {
            String installerPackageName = getInstallerPackage(context, context.getPackageName());
            Log.d(TAG, "isInstallFromGooglePlay installerPackageName: " + installerPackageName);
            if (installerPackageName != null) {
                return installerPackageName.equals(GOOGLE_MARKET_PACKAGE) || installerPackageName.equals(ANDROID_VENDING_PACKAGE);
            }
        }
        catch (Exception e) {
            AppLog.debugError(TAG, e);
        }
        return false;

    }

    private Short getShortValue() {
        return null;
    }

}
