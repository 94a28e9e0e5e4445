/*
 * Keeps a FileWriter and a ZonedDateTime, and offers a synchronized snapshot method and an entry
 * reader that both return null.
 */
package dalvovo.calculator2;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.ZonedDateTime;

import dalvovo.source.DataSource;

public class TimestampWriter {

    protected FileWriter writer;

    private ZonedDateTime timestamp;

    /**
     * Its Comparable timestamp parameter hides the ZonedDateTime field of the same name.
     */
    synchronized public DataSource createSnapshot(Comparable timestamp) {
        return null;
    }

    public Comparable readEntry(float slotV, CharArrayWriter name, BufferedReader slotName,
                                FileOutputStream displayContinuingExpression) {
        return null;
    }
}
