/*
 * Extends UnitConverterFragment with fields and three getters, overriding nothing. Every getter
 * returns null, the stream, writer and payload fields start null, and the three string fields hold
 * fixed text.
 */
package dalvovo.components;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.time.LocalDateTime;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass holding stream, writer and encoded string fields.
 */
public class ElectricPotentialConverter extends UnitConverterFragment {

    /**
     * Public and never assigned here, so it stays null until other code sets it.
     */
    public ByteArrayOutputStream byteStream;
    /**
     * Encoded strings; private ones are reachable only inside this class.
     */
    private String tag = "RGF0YWJhc2U=";
    public String binder = "RmluZGVy";
    private Serializable payload;
    public StringWriter stringWriter;
    private String caption = "UGlwZWxpbmU=";

    private String fetchString() {
        return null;
    }

    /**
     * Returns null rather than an empty stream, so reads need a null check.
     */
    public InputStream fetchInputStream() {
        return null;
    }

    /**
     * Returns null; there is no timestamp to read.
     */
    public LocalDateTime fetchLocalDateTime() {
        return null;
    }

}
