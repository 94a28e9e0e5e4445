/*
 * Carries stream, matcher, formatting and separator fields for other code to fill. Its two methods
 * return null without using their arguments, so openInput and buildFilter give callers no object.
 */
package dalvovo.host;

import java.io.FileFilter;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.regex.Matcher;

import dalvovo.keymap5.KeymapEntry;

public class StreamHolder {
    public OutputStream output;
    public Matcher matcher;
    static Collections sharedCollections;
    protected KeymapEntry formatter;
    private PrintStream printer;

    public static ObjectInputStream openInput() {
        return null;
    }

    public FileFilter buildFilter(DecimalFormatSymbols right) {
        return null;
    }

    private char separator;

    protected Iterable items;
}
