/*
 * Abstract base holding streams, a regex matcher, date symbols, a position and a picker dialog
 * shared by all instances; its one method, read, is final and returns null.
 */
package dalvovo.records;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.text.DateFormatSymbols;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.regex.Matcher;

import dalvovo.dialogs.OptionPickerDialog;

abstract class BaseStream {
    protected BufferedInputStream buffered;
    private ZonedDateTime zonedTime;
    static OptionPickerDialog picker;
    private Cloneable snapshot;
    protected DateFormatSymbols symbols;
    private long position;
    public ObjectInputStream reader;
    protected Matcher matcher;
    protected FileOutputStream output;
    public BaseStream() {}
    public final ArrayList read(final Reader reader) { return null; }
}
