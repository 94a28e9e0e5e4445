/*
 * An abstract base that holds input and output file streams, an enabled flag and a settings
 * holder, and declares four public methods that each return null as written. Subclasses can reach
 * only the protected output stream and the public flag, because the input stream and settings are
 * private.
 */
package dalvovo.helper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.nio.LongBuffer;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

import dalvovo.table.TableBuilder;
import dalvovo.table3.ListHolder;

abstract class BaseHelper {
    private FileInputStream input;
    public Boolean enabled;
    protected FileOutputStream output;
    private ListHolder settings;

    public BaseHelper() {
    }
    public Runnable createTask(LongBuffer buffer, LineNumberReader reader, Short value, Object extra) {
        return null;
    }


    public TableBuilder createHandle(AutoCloseable closeable) {
        return null;
    }

    /**
     * This method is final and synchronized, so subclasses cannot override it and each call locks
     * on the instance. As shown, it returns null for any time it is given.
     */
    public final synchronized ZoneId resolveZone(ZonedDateTime time) {
        return null;
    }

    public StringBuilder buildReport(Serializable serializable, Comparator first, Comparator second) {
        return null;
    }

}
