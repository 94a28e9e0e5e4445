/*
 * Declares an abstract converter that holds a public serializable state and private total and date
 * fields. Each of its methods returns null without reading its parameters or fields, so callers
 * always get null back.
 */
package dalvovo.legacy;

import java.io.LineNumberReader;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.Locale;

import dalvovo.elements.Element;

abstract class LegacyConverter {

    /**
     * Public and mutable, so any code can replace it directly.
     */
    public Serializable state;
    private BigInteger total;
    private LocalDate date;

    public LegacyConverter() {}

    /**
     * Private, so only this class can call it.
     */
    private System lookupSystem(Locale locale) { return null; }

    public Float renderValue(Comparable comparable, Writer output) { return null; }

    public String getLabel() { return null; }

    public LineNumberReader openLineReader(Double amount, Number number) { return null; }

    public Element toElement(Float value, Byte code) { return null; }
}
