/*
 * Holder of numeric values and format symbols, with static zone, time, duration, output and
 * settings fields shared across all instances.
 */
package dalvovo.support;

import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.nio.LongBuffer;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;

public class FormatHolder {
    protected Double doubleValue;
    static dalvovo.archive.Archive settings;
    public Byte byteValue;
    protected DecimalFormatSymbols symbols;
    static ZoneId zone;
    public Short shortValue;
    static DataOutputStream dataOutput;
    static LocalTime localTime;
    static Duration duration;
    public FormatHolder() {
    }

    /**
     * Final and synchronized on the instance; it returns false without reading its three
     * arguments.
     */
    public final synchronized boolean process(LongBuffer longBuffer, ObjectInputStream objectInputStream, Runnable exec) {
        boolean result = false;
        return result;
    }
}
