/*
 * Extends UnitConverterFragment with a Throwable, a Serializable and two fixed strings, plus four
 * public getters that all return null. Nothing is overridden.
 */
package dalvovo.components;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.time.ZoneOffset;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass holding session-related fields with encoded string defaults.
 */
public class MetricPrefixConverter extends UnitConverterFragment {

    /**
     * Starts null. While it holds a Throwable, that Throwable and its stack trace stay reachable
     * for as long as the fragment does.
     */
    protected Throwable failure;
    /**
     * Stored in encoded form; read it as an opaque value.
     */
    protected String label = "R2x1ZXI=";
    private Serializable token;
    public String tag = "Q2lwaGVy";

    public ZoneOffset fetchOffset() {
        return null;
    }

    /**
     * Returns null, so callers must check before reading.
     */
    public ByteArrayInputStream fetchInputStream() {
        return null;
    }

    public Cloneable fetchCloneable() {
        return null;
    }

    public ThreadGroup fetchThreadGroup() {
        return null;
    }

}
