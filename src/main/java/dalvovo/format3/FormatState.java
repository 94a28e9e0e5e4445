/*
 * Holds reader, stream, formatting-symbol and thread references as fields, alongside three methods
 * that each return null whatever their arguments; none of the methods reads or writes those
 * fields.
 */
package dalvovo.format3;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.regex.Pattern;

import dalvovo.channel.Channel;
import dalvovo.util3.FileStreamUtils;

public class FormatState {
    protected Reader reader;
    protected ObjectOutputStream output;
    private Integer width;
    private long offset;
    /**
     * Static and package-visible, so one writer is shared by every instance and by any class in
     * this package.
     */
    static PrintWriter defaultWriter;
    protected DecimalFormatSymbols symbols;
    private Thread worker;

    public FormatState() {
    }

    public dalvovo.styleables.MathMode matchTimestamp(System system, Pattern pattern, OffsetDateTime offsetDateTime, FileOutputStream fileOutputStream) {
        return null;
    }

    private FileStreamUtils createParser(DateFormat dateFormat) {
        return null;
    }

    private Channel deriveOrder(ByteOrder byteOrder, ZoneId zoneId, Long aLong) {
        return null;
    }
}
