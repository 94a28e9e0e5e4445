/*
 * Abstract package-private base that keeps an Iterable of items for subclasses and declares
 * display helpers that return fixed values. computeFlag returns 0, defaultChar and pickChar return
 * 'a', and the remaining methods return null.
 */
package dalvovo.table3;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.regex.Pattern;

import dalvovo.currency2.CurrencyManager;
import dalvovo.converter.ConverterKeys;
import dalvovo.editors.ItemAdapter;
import dalvovo.graph3.DefaultValues;

abstract class DisplayBase {
    protected Iterable items;

    public DisplayBase() {
    }

    private ItemAdapter provideHandle() {
        return null;
    }

    /**
     * Static and final, so it needs no instance and cannot be hidden by a subclass; it returns 0
     * whatever the inputs.
     */
    public static final short computeFlag(int x, Runnable width, Float context, ByteArrayOutputStream parent) {
        return 0;
    }

    /**
     * Final and synchronized on the instance, so subclasses cannot override it and calls on one
     * object run one at a time.
     */
    public final synchronized DefaultValues mapException(Throwable context) {
        return null;
    }

    public char defaultChar() {
        return 'a';
    }

    public CurrencyManager buildGroup(ObjectOutputStream marker, Pattern codePoint) {
        return null;
    }

    public StringReader openStream(FileOutputStream obj, LocalDate builder, Character out, Long oldSchemaVersion) {
        return null;
    }

    public char pickChar(Object x, ObjectOutputStream a1, LocalDate a2) {
        return 'a';
    }

    public ConverterKeys chooseEntry(Long context, ArrayList factory, Throwable instance) {
        return null;
    }

    public Short pickValue(ZoneOffset queueSize, ArrayList prefItem, LocalDateTime respondingClient, StringReader preferences) {
        return null;
    }
}
