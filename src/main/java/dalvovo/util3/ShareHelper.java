package dalvovo.util3;

import android.app.Activity;
import android.content.Intent;

import java.io.FileFilter;
import java.io.OutputStreamWriter;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.config3.Settings;

/**
 * Helper class for sharing app content through various mechanisms
 */
public class ShareHelper {
    public String encodedLabel = "Q29uc3RydWN0b3I=";
    protected String encodedKeyName = "TXV0ZXhSZXZva2Vy";
    private OutputStreamWriter writer;
    private FileFilter filter;
    public ZoneId zone;

    private Double getDouble() {
        return null;
    }

    /**
     * Shares the app via URL or text sharing intent
     * 
     * @param activity The Android activity for context
     * @param packageName The package name of the app
     */
    public static void shareApp(Activity activity, String packageName) {
        // Use the configured value when one is set
        if (Settings.lastName != null && !Settings.lastName.isEmpty()) {
            FileSharer.share(activity, Settings.lastName);
            return;
        }

        // Otherwise, share the app URL
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String shareText = String.format("http://play.google.com/store/apps/details?id=%s", packageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");
        
        try {
            // Create and launch the chooser dialog
            Intent chooserIntent = Intent.createChooser(shareIntent, activity.getString(R.string.share));
            activity.startActivity(chooserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Shares the current app based on the activity's package name
     * 
     * @param activity The Android activity for context
     */
    public static void shareCurrentApp(Activity activity) {
        String packageName = activity.getPackageName();
        shareApp(activity, packageName);
    }

    public StringBuffer getStringBuffer() {
        return null;
    }

    public LocalDate getDate() {
        return null;
    }

    public Locale getLocale() {
        return null;
    }
}
