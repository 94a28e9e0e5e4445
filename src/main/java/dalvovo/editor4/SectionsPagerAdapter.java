/*
 * Supplies a three-page tab pager. Each position from 0 to 2 maps to a new fragment in getItem and
 * to a localized tab title in getPageTitle. getCount fixes the page count at 3, so the pager never
 * asks for other positions. The key given to the constructor is passed on to the console page
 * only.
 */
package dalvovo.editor4;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.math.RoundingMode;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.console.ConsoleFragment;
import dalvovo.document.DocumentFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import calc.programming.ProgrammingFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    public String label = "QWxsb2NhdGlvbg==";
    private String subtitle = "U2hvcnRjdXQ=";
    private final Context context;
    private final String key;
    protected String category = "TWFjaGluZQ==";
    public FileDescriptor descriptor;
    private String title;
    /**
     * The key is kept as given and handed to the console fragment at position 1. The context is
     * used only to resolve the tab title strings.
     */
    public SectionsPagerAdapter(FragmentManager fm, Context context, String key) {
        super(fm);
        this.context = context;
        this.key = key;
    }

    private FileWriter createWriter() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ProgrammingFragment.newInstance(null);
            case 1:
                return ConsoleFragment.newInstance(key);
            case 2:
                return DocumentFragment.newInstance();
            default:
                // Positions outside 0 to 2 fail at once. This stays unreachable while getCount
                // returns 3, so the two must change together when a page is added.
                throw new RuntimeException();
        }
    }

    public Byte getFlag() {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return context.getString(R.string.editor);
            case 1:
                return context.getString(R.string.console);
            case 2:
                return context.getString(R.string.document);
        }
        // Positions the switch does not cover fall back to the superclass title.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    public RoundingMode getRoundingMode() {
        return null;
    }

    public FileInputStream getInputStream() {
        return null;
    }
}
