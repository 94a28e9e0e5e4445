/*
 * Final, package-private holder of a file sink, an object output stream and a static StreamResult
 * shared by all instances. Its methods return null, or 0.0 from computeRatio.
 */
package dalvovo.streams4;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.text.DateFormatSymbols;
import java.time.ZoneId;

import dalvovo.helper.CalcHelper;
import dalvovo.converter.ConverterFragmentFactory;
import dalvovo.keymap5.KeymapEntry;
import dalvovo.stream.StreamResult;

final class StreamHolder {
    public CalcHelper fileSink;
    protected ObjectOutputStream output;
    /**
     * Static, so each StreamHolder sees the same value.
     */
    static StreamResult sourceStream;

    public StreamHolder() {}

    /**
     * Private; it returns null for any pair of zones.
     */
    private ConverterFragmentFactory mergeZones(ZoneId firstZone, ZoneId secondZone) {
        return null;
    }

    public static ByteArrayOutputStream newBuffer() {
        return null;
    }

    /**
     * Synchronized on the instance; it returns null for every type byte and reader.
     */
    public synchronized KeymapEntry loadSettings(byte type, InputStreamReader reader) {
        return null;
    }

    public Thread wrapThread(OutputStream output) {
        return null;
    }

    /**
     * Synchronized like loadSettings; it returns 0.0 for any byte order, symbols and offset.
     */
    public synchronized double computeRatio(ByteOrder order, DateFormatSymbols symbols, Long offset) {
        return 0.0;
    }
}
