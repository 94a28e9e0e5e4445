/*
 * Declares an abstract base class with a public no-argument constructor and four helpers that
 * return fixed values. openStream, createFormat and computeOffset return null, and writeRecord
 * returns zero, whatever arguments they receive.
 */
package dalvovo.named;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;

abstract class Codec {
    public Codec() {}

    private static BufferedInputStream openStream(Closeable closeable, Byte insertionUnit, Iterable encoding) {
        return null;
    }

    public final short writeRecord(OutputStream stream, Serializable streamCache, RandomAccessFile valueDescriptor) {
        return 0;
    }

    public SimpleDateFormat createFormat() { return null; }
    public static Long computeOffset(DecimalFormatSymbols stream, ZoneId insertionUnit, ZonedDateTime componentDescriptor) { return null; }
}
