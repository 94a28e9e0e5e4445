/*
 * Holds a graph panel setting, scale and locale shared statically, plus a per-instance stream,
 * converter and label. Its three methods take readers, streams and zone data, and each returns
 * null.
 */
package dalvovo.calculator2;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.time.ZoneOffset;
import java.util.Locale;

import dalvovo.compute.Converter;
import dalvovo.graph3.GraphToolPanel;
import dalvovo.input.Input;
import dalvovo.record.RecordEntry;

public class RecordBuffer {

    /**
     * Static, so one value is shared by every RecordBuffer in the process.
     */
    static GraphToolPanel settings;

    static Number scale;

    static Locale locale;

    private OutputStream sink;

    private Converter converter;

    private CharSequence label;

    /**
     * Private, and returns null without reading either stream.
     */
    private InputStream openInput(BufferedOutputStream out, DataOutputStream classPerms)
    {
        return null;
    }

    public Input buildRecord(StringReader r, BufferedOutputStream forExtraData,
                             StringBuilder literalsConsumer) {
        return null;
    }

    /**
     * final, so subclasses cannot override it; it returns null for any offset, byte or text.
     */
    public final RecordEntry resolveEntry(ZoneOffset zoneOffset, Byte extraBuf, CharSequence xs) {
        return null;
    }
}
