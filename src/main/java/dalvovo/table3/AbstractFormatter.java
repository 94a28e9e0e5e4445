/*
 * Abstract package-private base that holds a date format, an EditorViewUtils reference, a zone
 * offset and a public input stream, and declares methods that return fixed values. Each method
 * returns null except defaultFlag, which returns the character 'a'. This class never assigns any
 * of the fields, so their values must come from subclasses or, for the public stream, from outside
 * callers.
 */
package dalvovo.table3;

import java.io.FileFilter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.regex.Pattern;

import dalvovo.text6.KeyboardUtil;
import dalvovo.editor5.EditorViewUtils;

abstract class AbstractFormatter {
    private SimpleDateFormat dateFormat;
    private EditorViewUtils formatter;
    private ZoneOffset offset;
    public InputStream stream;

    public AbstractFormatter() {
    }

    private DateFormat createDateFormat(Runnable x) {
        return null;
    }

    public ObjectInputStream openInput(String file) {
        return null;
    }

    /**
     * Synchronized on the instance, like openObjectStream, loadFilter and buildText, so these four
     * calls run one at a time on a given object.
     */
    public synchronized Comparable readValue() {
        return null;
    }

    public synchronized ObjectOutputStream openObjectStream(CharSequence lat, MathContext lon, DoubleBuffer alt) {
        return null;
    }

    public synchronized KeyboardUtil loadFilter(Pattern list, FileFilter preferences) {
        return null;
    }

    public Integer parseIndex(StringReader in, StringBuilder map, Pattern killer, Comparator task) {
        return null;
    }

    public char defaultFlag(Long website, Boolean sur) {
        return 'a';
    }

    public synchronized StringBuilder buildText(CharBuffer x, char first, byte lowerTo) {
        return null;
    }

    public BigDecimal zeroValue() {
        return null;
    }
}
