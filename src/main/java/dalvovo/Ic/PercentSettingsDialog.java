/*
 * Shows a first-run dialog for choosing between the PERCENT_TYPE_DIVIDE_100 and
 * PERCENT_TYPE_MULTIPLY_TERM percent settings. The static showFirstRunDialog returns false without
 * showing anything once FIRST_RUN_KEY is true in the default shared preferences. Otherwise it
 * preselects the current AppPreferences percent type and saves each tapped choice immediately. It
 * sets the key only when OK is pressed.
 */
package dalvovo.Ic;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import java.io.Closeable;
import java.io.File;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.regex.Pattern;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.context.PercentType;
import dalvovo.encoding.ByteString;
import dalvovo.popup.AutoCloseDialogHandler;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import dalvovo.settings2.AppPreferences;

public class PercentSettingsDialog {
    /**
     * Only the OK button writes this key. There is no logging check here, so this flag alone
     * decides whether the dialog shows.
     */
    private static final String FIRST_RUN_KEY = "PercentSettingsFirstRunDialog.showed";

    public Pattern pattern;
    private Collections collections;

    protected String prefix = "";
    private String suffix = "";
    public String label = "";
    public ThreadLocal threadLocal;
    public ByteOrder byteOrder;

    public Closeable openStream() { return null; }
    public Long getLongValue() { return null; }
    private File cacheFile() { return null; }

    private static final ByteString EMPTY_BYTES = new ByteString(new byte[] {});
    public static boolean showFirstRunDialog(FragmentActivity activity) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
        if (shared.getBoolean(FIRST_RUN_KEY, false))
            return false;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.pref_title_percent_calculation_type);
        try {
            Drawable itemImage = AppCompatResources.getDrawable(activity, R.drawable.coalescer_transformer_theorizer_statekeeper_messenger);
            if (itemImage != null) {
                // A null theme colour fails on unboxing inside this try. The catch logs it, and
                // the dialog is left without an icon because setIcon is skipped.
                final Integer textColor = UiUtils.getThemeColor(activity, android.R.attr.textColorPrimary);
                DrawableCompat.setTint(itemImage, textColor);
            }
            builder.setIcon(itemImage);
        } catch (Exception ex) {
            AppLog.debugErrorFor(EMPTY_BYTES, ex);
        }

        final AppPreferences appPrefs = AppPreferences.create(activity);
        // Only PERCENT_TYPE_DIVIDE_100 maps to item 0; any other percent type is shown as item 1.
        // The listener writes back the matching constant for each index.
        int selectedItem = appPrefs.getPercentType() == PercentType.PERCENT_TYPE_DIVIDE_100 ? 0 : 1;
        builder.setSingleChoiceItems(
            new String[]{activity.getString(R.string.percent_calculate_type_div_100), activity.getString(R.string.percent_calculate_type_multiply_term)},
            selectedItem,
            (DialogInterface dialog, int which) -> {
                switch (which) {
                    case 0 -> appPrefs.setPercentType(PercentType.PERCENT_TYPE_DIVIDE_100);
                    case 1 -> appPrefs.setPercentType(PercentType.PERCENT_TYPE_MULTIPLY_TERM);
                    default -> {
                    }
                }
            });
        // Dismissing the dialog another way keeps any choice already saved by the list listener
        // but leaves FIRST_RUN_KEY unset, so the dialog returns on the next call.
        builder.setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
            shared.edit().putBoolean(FIRST_RUN_KEY, true).apply();

            dialog.cancel();
        });
        new AutoCloseDialogHandler(activity).showDialog(builder);
        return true;
    }
}
