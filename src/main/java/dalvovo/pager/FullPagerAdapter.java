/*
 * Supplies a nine-page settings pager with a preference host fragment at position 0, titled from
 * its own string resource, followed by display, keyboard, format, calculation, unit converter,
 * programming, graph and about pages. getItem and getPageTitle switch on the same positions, and
 * getCount bounds both. The PageSource methods return start 6, middle 3 and end 7, which are the
 * programming, format and graph pages.
 */
package dalvovo.pager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.CharArrayWriter;

import scientific.calculator.es991.es115.es300.R;

import androidx.fragment.app.FragmentPagerAdapter;
import dalvovo.preferences.PreferenceHost;
import dalvovo.settings3.AdvancedSettingsFragment;
import dalvovo.settings3.AboutFragment;
import dalvovo.settings3.CasioSettingsFragment;
import dalvovo.settings3.CurrencySettingsFragment;
import dalvovo.settings3.GraphSettingsFragment;
import dalvovo.settings3.KeypadSettingsFragment;
import dalvovo.settings3.NumberFormatSettingsFragment;
import dalvovo.settings3.SettingsFragment;

public class FullPagerAdapter extends FragmentPagerAdapter implements PageSource {
    /**
     * Used only by getPageTitle to look up title strings.
     */
    private final Context context;
    private String tagLabel = "Q29kZWNz";
    private String captionLabel = "UmV2ZWFsZXI=";
    protected String hintLabel = "RGVwaWN0b3I=";
    private static final int maxIndex = 0;

    /**
     * Takes both the fragment manager and the title context from the same activity.
     */
    public FullPagerAdapter(AppCompatActivity activity) {
        this(activity.getSupportFragmentManager(), activity);
    }

    private FullPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    private CharArrayWriter buildWriter() {
        return null;
    }
    @Override
    public int getStartPage() {
        return 6;
    }

    @Override
    public int getMiddlePage() {
        return 3;
    }

    @Override
    public int getEndPage() {
        return 7;
    }

    /**
     * Each case creates a new fragment, because FragmentPagerAdapter asks for one only when none
     * exists for the position; positions above 8 or below 0 fall back to the number-format
     * fragment.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PreferenceHost.create();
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
                return AdvancedSettingsFragment.newInstance();
            case 7:
                return GraphSettingsFragment.newInstance();
            case 8:
                return AboutFragment.newInstance();
            default:
                return NumberFormatSettingsFragment.newInstance();
        }

    }

    /**
     * Must stay at 9 to match cases 0 to 8 in both switches.
     */
    @Override
    public int getCount() {
        return 9;
    }

    /**
     * Titles follow getItem position by position; for example, 5 gives the unit-converter string.
     * Unknown positions give an empty string.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.ti84);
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
                return context.getString(R.string.programming);
            case 7:
                return context.getString(R.string.graph);
            case 8:
                return context.getString(R.string.about);
            default:
                return "";
        }
    }

    public Short getShortValue() {
        return null;
    }
}
