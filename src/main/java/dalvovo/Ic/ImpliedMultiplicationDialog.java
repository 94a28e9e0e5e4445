/*
 * Shows a dialog for switching implicit multiplication on or off until the user confirms it.
 * showIfNeeded checks a flag in the default shared preferences and builds a single-choice
 * AlertDialog whose selection mirrors AppPreferences. Each tapped choice is written straight to
 * AppPreferences, and only OK records the flag.
 */
package dalvovo.Ic;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.encoding.ByteString;
import dalvovo.popup.AutoCloseDialogHandler;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import dalvovo.settings2.AppPreferences;

public class ImpliedMultiplicationDialog {

    public String text = "";
    private AppCompatActivity activity;
    private Boolean test;
    public Comparable getSortKey() { return null; }

    private static final String SHOWN_KEY = "ImpliedMultiplicationSelectionDialogBuilder2.showed";

    public ImpliedMultiplicationDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    private static final ByteString EMPTY_BYTES = new ByteString(new byte[] {});

    public boolean showIfNeeded() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
        // Also skipped whenever AppLog reports warn logging enabled. In that case false is
        // returned and the flag stays unset.
        if (shared.getBoolean(SHOWN_KEY, false) || AppLog.isWarnEnabled())
            return false;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.pref_title_implied_multiplication);
        try {
            Drawable itemImage = AppCompatResources.getDrawable(activity, R.drawable.coalescer_transformer_theorizer_statekeeper_messenger);
            if (itemImage != null) {
                // setTint unboxes this Integer, so a null colour throws NullPointerException. The
                // catch below logs it, setIcon is never reached, and the dialog appears without an
                // icon.
                final Integer textColor = UiUtils.getThemeColor(activity, android.R.attr.textColorPrimary);
                DrawableCompat.setTint(itemImage, textColor);
            }
            builder.setIcon(itemImage);
        } catch (Exception ex) {
            AppLog.debugErrorFor(EMPTY_BYTES, ex);
        }

        final AppPreferences appPrefs = AppPreferences.create(activity);

        int selectedItem = appPrefs.isImplicitMultiplication() ? 1 : 0;
        builder.setSingleChoiceItems(
                new String[]{"", ""},
                selectedItem,
                (DialogInterface dialog, int which) -> {
                    // Index 1 means on and index 0 means off, matching selectedItem above. The
                    // choice is saved on tap, so dismissing without OK keeps it but leaves the
                    // flag unset, and the dialog shows again.
                    switch (which) {
                        case 0 -> appPrefs.setImplicitMultiplication(false);
                        case 1 -> appPrefs.setImplicitMultiplication(true);
                        default -> {
                        }
                    }
                });
        builder.setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
            shared.edit().putBoolean(SHOWN_KEY, true).apply();

            dialog.cancel();
        });

        new AutoCloseDialogHandler(activity).showDialog(builder);
        return true;
    }
}
