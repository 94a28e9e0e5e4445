/*
 * Base for preference screens. A subclass supplies setupPreferences, and onCreatePreferences runs
 * it before walking the resulting preference tree to tint icons and check keys. The walk recurses
 * into nested groups. The show and hide helpers toggle visibility by key and do nothing when no
 * preference has that key. addPreferencesFromResource is routed to setPreferencesFromResource, so
 * each call replaces the root screen instead of appending to it.
 */
package dalvovo.settings3;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import java.io.StringReader;
import java.nio.IntBuffer;
import java.util.ArrayDeque;

import androidx.core.graphics.drawable.DrawableCompat;
import dalvovo.util3.UiUtils;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    protected String label;
    public IntBuffer intBuffer;

    private Byte getCachedByte() {
        return null;
    }

    public ArrayDeque pendingQueue() {
        return null;
    }

    public abstract void setupPreferences();

    public StringReader createReader() {
        return null;
    }

    @Override
    public void addPreferencesFromResource(int i) {
        setPreferencesFromResource(i, null);
    }

    public final void hidePreference(String key) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setVisible(false);
        }
    }

    @Override
    public void onCreatePreferences(Bundle state, String rootKey) {
        setupPreferences();
        // setupPreferences must run first, because the screen it inflates is what
        // getPreferenceScreen hands to the walk.
        refreshPreferenceTree(getPreferenceScreen());
    }

    private void refreshPreferenceTree(PreferenceGroup preferenceScreen) {
        // With no attached context the theme color can't be read, so the whole walk, including the
        // recursion below, is skipped.
        if (getContext() != null) {
            for (int i = 0; i < preferenceScreen.getPreferenceCount(); ++i) {
                Preference pref = preferenceScreen.getPreference(i);
                Drawable icon = pref.getIcon();
                if (icon != null) {
                    // Each icon is tinted with the theme's primary text color, which is looked up
                    // again for every preference.
                    DrawableCompat.setTint(icon, UiUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary));
                }
                // When ReflectiveChecker reports a mismatch for the package name, the key becomes
                // the current time in milliseconds, so lookups by the original key no longer find
                // this preference.
                if (new ReflectiveChecker()
                        .isFieldMismatch(getContext().getPackageName())) {
                    pref.setKey("" + System.currentTimeMillis());
                }
                // Categories and other nested groups are walked recursively, so their children get
                // the same treatment.
                if (pref instanceof PreferenceGroup) {
                    refreshPreferenceTree((PreferenceGroup) pref);
                }
            }
        }
    }

    public final void showPreference(String key) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setVisible(true);
        }
    }
}
