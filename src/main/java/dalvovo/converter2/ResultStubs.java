/*
 * Groups fields of stream, link-opener, formatter, validator and element-language types with
 * methods that each return null whatever their arguments are. No member assigns a field or calls
 * another member.
 */
package dalvovo.converter2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Comparator;

import dalvovo.chemistry.FormulaFormatter;
import dalvovo.chemistry2.ElementLanguage;
import dalvovo.feedback.LinkOpener;
import dalvovo.text.Validator;

final class ResultStubs {

    private BufferedOutputStream outputBuffer;
    protected LinkOpener provider;

    private ArrayList items;
    public ElementLanguage holder;

    private static Runnable createRunnable(Iterable iterable, CharArrayWriter writer) {
        return null;
    }

    public static Character createCharacter(OutputStream stream,
                                            Double value,
                                            LongBuffer buffer,
                                            Double other) {
        return null;
    }

    public synchronized RoundingMode resolveRounding(Serializable serializable, StringBuffer buffer) {
        return null;
    }

    public FormulaFormatter config;

    public final synchronized Validator getKeyHolder() {
        return null;
    }

    public ByteArrayInputStream openStream(Number number, Comparator comparator) {
        return null;
    }

    /**
     * The field is static, so one value is shared by all instances.
     */
    static ObjectInputStream inputStream;

    public Reader openThreadReader(Thread thread) {
        return null;
    }

    /**
     * The constructor assigns nothing, so every instance field starts null.
     */
    public ResultStubs() {
    }

    public final CharArrayReader openCharReader(Double value, Thread thread) {
        return null;
    }
}
