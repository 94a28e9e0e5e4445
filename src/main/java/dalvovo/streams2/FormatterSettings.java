/*
 * Groups formatting settings as fields, among them a placeholder, two MathContext values, a regex
 * Matcher and an integrity checker. Its methods each return null without touching their parameters
 * or these fields. Only createState takes a lock, on the instance.
 */
package dalvovo.streams2;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.math.MathContext;
import java.nio.LongBuffer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.regex.Matcher;

import dalvovo.display2.GradientPalette;
import dalvovo.validation.Placeholder;
import dalvovo.matrixeditor.EquationEditorContracts;
import dalvovo.listtrim.IntegrityChecker;
import core.profeatures.Calc84FeatureListBuilder;
import dalvovo.listtrim.ThemeCache;
import dalvovo.calculator.ActivityLauncher;
import dalvovo.functions5.TextChecker;

public class FormatterSettings {

    /**
     * Static, so one palette is shared by all instances.
     */
    static GradientPalette palette;
    public Placeholder placeholder;
    public MathContext mathContext;
    protected EquationEditorContracts contracts;
    public IntegrityChecker checker;
    public Matcher matcher;
    public Calc84FeatureListBuilder featureBuilder;
    /**
     * Held apart from mathContext, and nothing here copies one into the other.
     */
    protected MathContext defaultContext;

    public ActivityLauncher createTimestamp(ZoneId zoneId, LocalDate startDate, OffsetDateTime dob, PrintWriter output) {
    	return null;
    }

    private TextChecker buildEncoder(OutputStream data, Short mode) { return null; }
    
    public Integer getCount() {
    	return null;
    }
    /**
     * Static, so it is callable without an instance; both parameters are ignored.
     */
    public static Throwable errorFor(ZoneOffset mode, Short nextMode) {
    	return null; }
    
    /**
     * Final and synchronized on the instance, so concurrent callers take turns, though the lock
     * guards only the return of null.
     */
    public final synchronized ThemeCache createState(LongBuffer buffer, Reader config) {
    	return null;
    }
    /**
     * The primitive bias can never be null, unlike the boxed Byte result.
     */
    public final Byte readToken(BufferedInputStream stream, byte bias) {
    	return null;
    }
    public Duration elapsed() {
    	return null;
    }
    public ZoneOffset zoneFor(Locale currentLocale, char id) {
    	return null;
    }
}
