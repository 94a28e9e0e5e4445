/*
 * Adds fields and two getters to UnitConverterFragment without overriding anything, so the screen
 * behaves as its superclass does. Both getters return null, and the non-string fields start null.
 */
package dalvovo.components;

import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.time.ZoneOffset;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass with file, offset and span fields.
 */
public class AngularSpeedConverter extends UnitConverterFragment {

    /**
     * Encoded string; keep the exact characters when editing.
     */
    public String label = "UmViYXNlcg==";
    private ZoneOffset offset;
    protected RandomAccessFile randomFile;
    public String tag = "Qm9va21hcmtlcg==";
    private Duration span;

    /**
     * Boxed Boolean that is null here; unboxing it throws NullPointerException.
     */
    private Boolean fetchBoolean() {
        return null;
    }

    /**
     * Returns null, so callers get no descriptor to read or write.
     */
    public FileDescriptor fetchFileDescriptor() {
        return null;
    }

}
