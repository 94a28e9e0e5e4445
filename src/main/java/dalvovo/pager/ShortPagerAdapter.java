/*
 * Supplies the shortest settings pager, with six pages: an extended host fragment at position 0
 * under its own title resource, then display, keyboard, format, calculation and about. getItem and
 * getPageTitle switch on the same positions, and getCount bounds them. The PageSource landmarks
 * are start 0 and end 0 on the first page, with middle 3 on the format page.
 */
package dalvovo.pager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.ObjectInputStream;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

import scientific.calculator.es991.es115.es300.R;

import androidx.fragment.app.FragmentPagerAdapter;
import dalvovo.preferences.ExtendedHost;
import dalvovo.settings3.AboutFragment;
import dalvovo.settings3.CasioSettingsFragment;
import dalvovo.settings3.KeypadSettingsFragment;
import dalvovo.settings3.NumberFormatSettingsFragment;
import dalvovo.settings3.SettingsFragment;

public final class ShortPagerAdapter extends FragmentPagerAdapter implements PageSource {
    private String titleLabel = "UHJvY2VkdXJl";
    /**
     * Used only to resolve titles in getPageTitle.
     */
    private final Context context;
    protected LongBuffer longBuffer;
    protected ObjectInputStream objectInput;

    /**
     * Draws both the fragment manager and the title context from the one activity.
     */
    public ShortPagerAdapter(AppCompatActivity activity) {
        this(activity.getSupportFragmentManager(), activity);
    }

    private ShortPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }


    private IntBuffer createIntBuffer() {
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

    @Override
    public int getEndPage() {
        return 0;
    }

    /**
     * Position 5 is the about fragment here; anything above 5 or below 0 falls back to the
     * number-format fragment.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return ExtendedHost.create();
            case 1:
                return SettingsFragment.newInstance();
            case 2:
                return KeypadSettingsFragment.newInstance();
            case 3:
                return NumberFormatSettingsFragment.newInstance();
            case 4:
                return CasioSettingsFragment.newInstance();
            case 5:
                return AboutFragment.newInstance();
            default:
                return NumberFormatSettingsFragment.newInstance();
        }

    }

    /**
     * Six pages, one for each case from 0 to 5.
     */
    @Override
    public int getCount() {
        return 6;
    }

    /**
     * Positions with no matching case give an empty title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.ti3034);
            case 1:
                return context.getString(R.string.display);
            case 2:
                return context.getString(R.string.keyboard);
            case 3:
                return context.getString(R.string.page_title_format);
            case 4:
                return context.getString(R.string.calculation);
            case 5:
                return context.getString(R.string.about);
            default:
                return "";
        }
    }

}
