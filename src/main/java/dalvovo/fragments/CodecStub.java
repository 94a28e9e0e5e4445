/*
 * Holds three collaborator references and a static ResultClearer cache. Every method shown returns
 * null without reading its parameters or fields, so callers get no ThreadLocal, reader,
 * comparator, stream or Character from this class.
 */
package dalvovo.fragments;

import java.io.BufferedReader;
import java.io.ObjectOutputStream;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Comparator;

import dalvovo.catalog2.ResultClearer;
import dalvovo.sessions.SessionResult;
import dalvovo.styleables.ValueType;
import dalvovo.table5.FieldValueChecker;

public class CodecStub {
    protected SessionResult reader;
    public FieldValueChecker writer;
    protected ValueType helper;

    public ThreadLocal threadLocalValue() {
        return null;
    }
    public BufferedReader openLineReader(Long value) {
        return null;
    }
    public Comparator timeComparator(OffsetDateTime time, ZoneId id ) {
        return null;
    }

    /**
     * Static, so one value is shared by all instances; nothing in this class assigns it, so it
     * stays null until set from elsewhere.
     */
    static ResultClearer cache;
    public static ObjectOutputStream openOutputStream(IntBuffer buffer, ByteOrder order ) {
        return null;
    }
    /**
     * Private and returns null, so no caller outside this class can depend on it.
     */
    private final Character lookupCharacter() {
        return null;

    }

}
