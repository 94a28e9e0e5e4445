/*
 * Holds conversion-related state: a byte output buffer, a ByteBuffer, a date format, a result
 * builder and a result clearer for each instance, plus a short value and an object holder in
 * static fields that every instance shares. No field is assigned here, and each method returns
 * null whatever its arguments, so callers must handle a null result.
 */
package dalvovo.data;

import java.io.ByteArrayOutputStream;
import java.io.Reader;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import dalvovo.builder.ResultBuilder;
import dalvovo.settings.EngineFactory;
import dalvovo.holder2.ObjectHolder;
import app.fonts.ItemListClearer;
import dalvovo.model.DataModel;
import dalvovo.catalog2.ResultClearer;

public class DataConverter {

    protected Byte dateFormat2;
    private ByteArrayOutputStream buffer;
    static Short shortValue;
    public ResultBuilder reader;
    private SimpleDateFormat dateFormat;
    public ResultClearer handler;

    public DataConverter() {}

    static ObjectHolder holder;
    private ByteBuffer byteBuffer;

    private Reader openReader(MathContext context) {
        return null;
    }
    public static DataModel wrapComparator(Comparator comparator) {
        return null;
    }

    public EngineFactory getSource() {
        return null;
    }
    /**
     * Synchronized on the instance, so concurrent calls on one converter run one after another.
     */
    public synchronized ItemListClearer convertOrder(ByteOrder order, RoundingMode mode) {
        return null;
    }



}
