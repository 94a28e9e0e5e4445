/*
 * Supplies a seven-page settings pager: position 0 is an extended settings fragment, followed by
 * display, keyboard, format, calculation, unit converter and about pages. getItem and getPageTitle
 * share those positions, and getCount bounds both. For PageSource it reports start 0 and end 0,
 * both the first page, and middle 3, the format page.
 */
package dalvovo.pager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.OutputStream;
import java.io.PrintStream;

import scientific.calculator.es991.es115.es300.R;

import androidx.fragment.app.FragmentPagerAdapter;
import dalvovo.preferences.ExtendedSettings;
import dalvovo.settings3.AboutFragment;
import dalvovo.settings3.CasioSettingsFragment;
import dalvovo.settings3.CurrencySettingsFragment;
import dalvovo.settings3.KeypadSettingsFragment;
import dalvovo.settings3.NumberFormatSettingsFragment;
import dalvovo.settings3.SettingsFragment;

public class PrinterPagerAdapter extends FragmentPagerAdapter implements PageSource {
    /**
     * Held to resolve title strings in getPageTitle.
     */
    private final Context context;
    private FileDescriptor descriptor;
    public OutputStream output;
    private Throwable error;
    protected PrintStream printer;

    /**
     * Uses the activity as both the fragment manager source and the title context.
     */
    public PrinterPagerAdapter(AppCompatActivity activity) {
        this(activity.getSupportFragmentManager(), activity);
    }

    private PrinterPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Start and end are both 0, so the two landmarks fall on the same extended settings page.
     */
    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getMiddlePage() {
        return 3;
    }

    @Override
    public int getEndPage() {
        return 0;
    }

    /**
     * With seven pages, position 6 is the about fragment here; any position outside 0 to 6 falls
     * back to the number-format fragment.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ExtendedSettings.create();
            case 1:
                return SettingsFragment.newInstance();
            case 2:
                return KeypadSettingsFragment.newInstance();
            case 3:
                return NumberFormatSettingsFragment.newInstance();
            case 4:
                return CasioSettingsFragment.newInstance();
            case 5:
                return CurrencySettingsFragment.newInstance();
            case 6:
                return AboutFragment.newInstance();
            default:
                return NumberFormatSettingsFragment.newInstance();
        }

    }

    public OutputStream getStream() {
        return null;
    }
    /**
     * Seven pages, matching cases 0 to 6 in getItem and getPageTitle.
     */
    @Override
    public int getCount() {
        return 7;
    }

    /**
     * Unknown positions get an empty title, while getItem still returns a fragment for them.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.ti36);
            case 1:
                return context.getString(R.string.display);
            case 2:
                return context.getString(R.string.keyboard);
            case 3:
                return context.getString(R.string.page_title_format);
            case 4:
                return context.getString(R.string.calculation);
            case 5:
                return context.getString(R.string.unit_converter);
            case 6:
                return context.getString(R.string.about);
            default:
                return "";
        }
    }

    public StringBuffer getBuffer() {
        return null;
    }
}
