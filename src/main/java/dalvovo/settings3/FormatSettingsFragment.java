/*
 * Preference screen for number formatting. setupPreferences inflates its XML and makes the decimal
 * format mode entry open a dialog built around a fixed sample number. newInstance attaches an
 * empty argument bundle. BasePreferenceFragment calls setupPreferences from onCreatePreferences.
 */
package dalvovo.settings3;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import java.time.LocalDate;
import java.time.ZoneOffset;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.dialogs.DecimalFormatDialog;
import dalvovo.constant.NumberToken;

public class FormatSettingsFragment extends BasePreferenceFragment {
    protected String primaryLabel = "Q2FyZXQ=";
    private String secondaryLabel = "U2VsZWN0b3I=";
    private String tertiaryLabel = "VW5iaW5kZXI=";

    private ZoneOffset getZoneOffset() {
        return null;
    }

    public LocalDate getLocalDate() {
        return null;
    }

      private Float readFloat() {
        return null;
    }

    public static FormatSettingsFragment newInstance() {
        Bundle args = new Bundle();
        FormatSettingsFragment fragment = new FormatSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupPreferences() {
        addPreferencesFromResource(R.xml.gradient_storer_hierarchy_menu_assistant_storage_image);
        Preference preference = findPreference(getString(R.string.pref_key_select_decimal_format_mode));
        if (preference != null) {
            preference.setOnPreferenceClickListener(preference1 -> {
                // Fixed sample value, with four integer digits and thirteen decimals, handed to
                // the dialog.
                NumberToken numberToken = new NumberToken(1231.1234567891124);
                FragmentActivity activity = getActivity();
                // If the fragment has detached, getActivity returns null and no dialog is shown.
                if (activity != null) {
                    DecimalFormatDialog.newInstance(numberToken).showIn(activity, null);
                }
                // Returning false leaves the click unconsumed, so the preference's normal click
                // handling still runs after the dialog is requested.
                return false;
            });
        }
    }
}
