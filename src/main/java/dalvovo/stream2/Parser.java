/*
 * Package-private final class holding locale, registry, worker-thread and input references.
 * parseDate and createSnapshot both return null regardless of their arguments.
 */
package dalvovo.stream2;

import java.io.ByteArrayInputStream;
import java.math.MathContext;
import java.nio.CharBuffer;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;

import dalvovo.asset2.ChemistryAssets;
import dalvovo.chemistry2.ElementLanguage;
import dalvovo.drawing3.DividerViewFactory;
import dalvovo.keymap5.KeymapEntry;

final class Parser {
    /**
     * Static, so it is shared by all Parser instances and null until assigned.
     */
    static Locale defaultLocale;
    static ElementLanguage registry;
    protected DividerViewFactory session;
    protected Thread worker;
    private Comparable key;
    protected ByteArrayInputStream input;
    public KeymapEntry store;

    public Parser() {}

    public LocalDate parseDate(CharBuffer buffer, Byte timezone, Duration duration, ArrayDeque list) { return null; }
    /**
     * Static, so it can be called without a Parser and ignores the instance fields.
     */
    public static ChemistryAssets createSnapshot(HashMap source, LocalDate date, Matcher matcher, MathContext context) { return null; }
}
