package dalvovo.config3;

import java.io.PrintStream;
import java.util.Comparator;

import dalvovo.encoding.ByteString;
import dalvovo.codec.Codec;

public class Settings {

    // Shared constants
    // The encoded text is not in the sources (left empty), so there may be fewer than 5 characters to skip.
    public static final String marker = new String(Codec.encode("", 2)).substring(Math.min(5, Codec.encode("", 2).length));
    public static final ByteString emptyBuffer = new ByteString(new byte[]{});
    public static final ByteString emptyBlock = new ByteString(new byte[]{});

    protected String title = "";
    private String placeholder = "";

    protected String subtitle = "";
    public Comparator comparator;
    private System system;
    public static String lastName = null;
    public static String lastValue = null;

    public static String defaultLabel = "";
    public static String defaultHint = "";
    public static String defaultNote = "";
    // The about page's links (settings3/AboutFragment): their values are not in the sources, so
    // the page hides them.
    public static String firstLinkUrl = "";
    public static String secondLinkUrl = "";

    private PrintStream output() {
        return null;
    }
}
