/*
 * Supplies a seven-page settings pager with common, display, keyboard, format, calculation, graph
 * and about pages at positions 0 to 6, and no unit converter or programming page. getItem builds a
 * new fragment for each position, getPageTitle reads the matching string through the stored
 * context, and getCount bounds both. Its PageSource positions are start 0, middle 3 and end 5,
 * which are the common, format and graph pages.
 */
package dalvovo.pager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;

import scientific.calculator.es991.es115.es300.R;

import androidx.fragment.app.FragmentPagerAdapter;
import dalvovo.settings3.AboutFragment;
import dalvovo.settings3.CasioSettingsFragment;
import dalvovo.settings3.FormatSettingsFragment;
import dalvovo.settings3.GraphSettingsFragment;
import dalvovo.settings3.KeypadSettingsFragment;
import dalvovo.settings3.NumberFormatSettingsFragment;
import dalvovo.settings3.SettingsFragment;

public final class SettingsPagerAdapter extends FragmentPagerAdapter implements PageSource {
    /**
     * Used only for title lookups in getPageTitle.
     */
    private final Context context;
    private String titleLabel = "VHJhbnNsYXRvcg==";
    public String nameLabel = "RGlzdGlsbGVy";
    protected String keyLabel = "Q29vcmRpbmF0b3I=";
    private InputStreamReader reader;
    public BigInteger value;

    /**
     * Takes both the fragment manager and the title context from the one activity.
     */
    public SettingsPagerAdapter(AppCompatActivity activity) {
        this(activity.getSupportFragmentManager(), activity);
    }

    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    private FileInputStream openFile() {
        return null;
    }
    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getMiddlePage() {
        return 3;
    }

    /**
     * 5 is the graph page here, while the nine-page adapters put graph at 7; the end index has to
     * follow the page list this adapter builds.
     */
    @Override
    public int getEndPage() {
        return 5;
    }

    /**
     * Each case returns a new fragment instance; positions outside 0 to 6 get the number-format
     * fragment, the same as position 3.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return FormatSettingsFragment.newInstance();
            case 1:
                return SettingsFragment.newInstance();
            case 2:
                return KeypadSettingsFragment.newInstance();
            case 3:
                return NumberFormatSettingsFragment.newInstance();
            case 4:
                return CasioSettingsFragment.newInstance();
            case 5:
                return GraphSettingsFragment.newInstance();
            case 6:
                return AboutFragment.newInstance();
            default:
                return NumberFormatSettingsFragment.newInstance();
        }

    }

    public DataInputStream openStream() {
        return null;
    }
    /**
     * Seven pages, one for each case in both switches.
     */
    @Override
    public int getCount() {
        return 7;
    }

    /**
     * Position 5 yields the graph title, matching the graph fragment that getItem returns there;
     * positions outside 0 to 6 give an empty string.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.common);
            case 1:
                return context.getString(R.string.display);
            case 2:
                return context.getString(R.string.keyboard);
            case 3:
                return context.getString(R.string.page_title_format);
            case 4:
                return context.getString(R.string.calculation);
            case 5:
                return context.getString(R.string.graph);
            case 6:
                return context.getString(R.string.about);
            default:
                return "";
        }
    }

}
