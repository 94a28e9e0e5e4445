/*
 * Package-private final class keeping a long buffer, a sequence evaluator, a source record, a
 * nullable threshold and a count. Each method returns null. The boxed Double and Integer fields
 * start as null, so unboxing them before assignment throws.
 */
package dalvovo.buffers2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Writer;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.text.NumberFormat;
import java.time.ZonedDateTime;
import java.util.Stack;

import dalvovo.plot6.SequenceEvaluator;
import dalvovo.text3.HtmlText;

final class RecordBuffer {

    public LongBuffer longBuffer;

    public SequenceEvaluator sink;

    private HtmlText sourceRecord;

    public Double threshold;

    public Integer count;

    public RecordBuffer() {
    }

    /**
     * Synchronized on the instance and returns a null Boolean, so using it in a condition throws
     * NullPointerException.
     */
    private synchronized Boolean flushRecord(Writer reader, ZonedDateTime localDate, Runnable byteBuffer, InputStream context) {
        return null;
    }

    public StringBuffer formatValue(float value, NumberFormat currentVariables) {
        return null;
    }

    private RoundingMode readRecords(Reader bufferedWriter, Stack command, ByteArrayOutputStream digitBuffer, ObjectOutputStream shortValue) {
        return null;
    }
}
