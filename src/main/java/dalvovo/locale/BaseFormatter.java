/*
 * An abstract package-private base that groups formatting, buffer and stream references as fields,
 * with nine methods that each return null whatever their inputs. Three of the instance methods are
 * synchronized, so calls to them on one instance run one at a time under that instance's lock. The
 * other methods take no lock.
 */
package dalvovo.locale;

import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.Stack;

import dalvovo.bridge.BridgeHandler;
import dalvovo.helper.ListCleaner;
import dalvovo.model.CharWrap;
import dalvovo.units.Converter;
import dalvovo.formula.FavoriteFormulas;
import dalvovo.plot5.StatPlotType;
import dalvovo.functions5.TextChecker;

abstract class BaseFormatter {
    private FavoriteFormulas options;
    protected FloatBuffer floatBuffer;
    protected Math calculator;

    public Short code;
    protected BridgeHandler bridge;
    public ListCleaner registry;
    /**
     * This field and the descriptor below are static, so they are shared by every instance and
     * visible throughout the package; both start null.
     */
    static OutputStream defaultOutput;
    static FileDescriptor defaultDescriptor;

    public BaseFormatter() {
    }

    private static TextChecker dateKey(LocalDate localDate) {
        return null;
    }

    /**
     * Although private, it locks on this instance, so it also excludes concurrent lookupChar and
     * encodeWriter calls on the same object.
     */
    private synchronized InputStream streamFor(Number number) {
        return null;
    }

    private MathContext precisionFor(byte first, byte second) {
        return null;
    }

    public Stack stackFor(BigDecimal bigDecimal, DataInputStream dataInputStream, Locale locale) {
        return null;
    }

    public synchronized CharWrap lookupChar(Character character) {
        return null;
    }

    public System systemOf(OutputStream outputStream) {
        return null;
    }

    public FloatBuffer decodeBuffer(DecimalFormatSymbols decimalFormatSymbols, SimpleDateFormat simpleDateFormat, InputStream inputStream, String string) {
        return null;
    }

    public StatPlotType buildResult(ZonedDateTime dateTime, Instant instant, FloatBuffer floatBuffer, DataInputStream dataInputStream) {
        return null;
    }

    public synchronized Converter encodeWriter(DecimalFormat decimalFormat, CharArrayWriter charArrayWriter) {
        return null;
    }
}
