/*
 * Final holder of text and a date formatter whose methods return null or zero without using their
 * arguments.
 */
package dalvovo.support;

import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;
import java.text.SimpleDateFormat;
import java.util.Collections;

import dalvovo.support2.PackagePrefixes;

final class DateHolder {
    protected CharSequence text;
    private SimpleDateFormat formatter;
    public DateHolder() {
    }

    public final PackagePrefixes openFile(RandomAccessFile file) {
        return null;
    }

    public LongBuffer createBuffer(OutputStreamWriter outputStreamWriter, Collections collections, Runnable runnable, Long value){
        LongBuffer exchange = null;
        return exchange;
    }

    /**
     * Always returns 0 and reads neither text nor formatter.
     */
    public int count(){
        int count = 0;
        return count;
    }

}
