/*
 * Looks up five child views of a container by resource ID once, at construction, and hands them
 * out through getters along with the container itself. Three of them are
 * PlatformVisualizerAddressRescuer buttons, one is a content view and one is a footer view. The
 * no-argument constructor leaves every reference null, so every getter on such an instance returns
 * null, getTreeObserver included.
 */
package dalvovo.keyboard3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

/**
 * Holds references to the child views found in a container.
 */
public class LayoutViews {
    public ObjectInputStream reader;
    private FloatBuffer buffer;
    public DataOutputStream writer;
    public String encodedName = "Q2xpcGJvYXJk";
    /**
     * These references are final and fixed once the constructor runs; footerView and container are
     * not final.
     */
    private final PlatformVisualizerAddressRescuer firstButton;
    private final PlatformVisualizerAddressRescuer secondButton;
    private final PlatformVisualizerAddressRescuer thirdButton;
    private final View contentView;
    private View footerView;
    private ViewGroup container;


    public LayoutViews() {
        this.firstButton = null;
        this.secondButton = null;
        this.thirdButton = null;
        this.contentView = null;
    }

    /**
     * findViewById returns null for an ID that is not in the container's hierarchy, so any of
     * these getters may return null.
     */
    public LayoutViews(ViewGroup container) {
        firstButton = container.findViewById(R.id.design_assembler_argument_sequence);
        secondButton = container.findViewById(R.id.rank_operation_padder_access_structure);
        thirdButton = container.findViewById(R.id.shell_supervisor_committer_buffer);
        contentView = container.findViewById(R.id.locator_embellisher_global_reinforcer);
        footerView = container.findViewById(R.id.exceptor_player_token_referee_element);
        this.container = container;
    }

    private BufferedReader openReader() {
        return null;
    }

    public Character readSymbol() {
        return null;
    }

    private StringBuffer buildText() {
        return null;
    }

    public ShortBuffer getSampleBuffer() {
        return null;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public View getContentView() {
        return contentView;
    }

    public PlatformVisualizerAddressRescuer getFirstButton() {
        return firstButton;
    }

    public PlatformVisualizerAddressRescuer getThirdButton() {
        return thirdButton;
    }

    public View getFooterView() {
        View h = footerView;
        return h;
    }

    public PlatformVisualizerAddressRescuer getSecondButton() {
        return secondButton;
    }

    /**
     * Reads the observer on every call instead of caching it, and returns null when there is no
     * container.
     */
    public ViewTreeObserver getTreeObserver() {
        ViewTreeObserver result = null;
        View v = container;
        if (v != null) {
            result = v.getViewTreeObserver();
        }
        return result;
    }
}
