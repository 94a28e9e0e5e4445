/*
 * Supplies a nine-page settings pager: getItem builds a fresh settings fragment for each position
 * from 0 to 8, getPageTitle resolves the matching title string through the stored context, and
 * getCount bounds both. The PageSource methods name three landmark positions in that same order:
 * start 6 for the programming page, middle 3 for the format page and end 7 for the graph page.
 * Instances come only from newInstance, which takes both the fragment manager and the context from
 * one activity.
 */
package dalvovo.pager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;

import scientific.calculator.es991.es115.es300.R;

import androidx.fragment.app.FragmentPagerAdapter;
import dalvovo.settings3.AboutFragment;
import dalvovo.settings3.AdvancedSettingsFragment;
import dalvovo.settings3.CasioSettingsFragment;
import dalvovo.settings3.CurrencySettingsFragment;
import dalvovo.settings3.FormatSettingsFragment;
import dalvovo.settings3.GraphSettingsFragment;
import dalvovo.settings3.KeypadSettingsFragment;
import dalvovo.settings3.NumberFormatSettingsFragment;
import dalvovo.settings3.SettingsFragment;

public class ExtendedPagerAdapter extends FragmentPagerAdapter implements PageSource {
    protected Number number;
    /**
     * Key strings whose values equal their names; the format, programming and graph names line up
     * with the titles at positions 3, 6 and 7.
     */
    public static final String FORMAT_INDEX = "FORMAT_INDEX";
    public static final String PROGRAMMING_INDEX = "PROGRAMMING_INDEX";
    /**
     * Used only to resolve page titles in getPageTitle; it is the activity passed to newInstance.
     */
    private final Context context;
    public static final String GRAPH_INDEX = "GRAPH_INDEX";
    public String titleLabel = "TWV0aG9k";
    protected String keyLabel = "UmVmZXJlbmNl";
    public FileInputStream inputStream;
    public String nameLabel = "UGFydGl0aW9uZXI=";

    /**
     * Private, so outside code must go through newInstance.
     */
    private ExtendedPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    private BigInteger computeBigInteger() {
        return null;
    }


    public static ExtendedPagerAdapter newInstance(AppCompatActivity activity) {
        return new ExtendedPagerAdapter(activity.getSupportFragmentManager(), activity);
    }

    private LocalDateTime currentDateTime() {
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
     * FragmentPagerAdapter calls this only when its manager holds no fragment for the position
     * yet, so each case returns a new fragment rather than a shared one. Any position outside 0 to
     * 8 falls back to the number-format fragment, the same one as position 3.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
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
     * Nine pages, one for each case from 0 to 8 in getItem and getPageTitle; raising the count
     * without adding cases sends the extra positions to the defaults.
     */
    @Override
    public int getCount() {
        return 9;
    }

    /**
     * Positions outside 0 to 8 get an empty title, while getItem still returns a fragment for
     * them.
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

    public ByteBuffer getByteBuffer() {
        return null;
    }
}
