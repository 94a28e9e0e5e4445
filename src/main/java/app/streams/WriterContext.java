/*
 * Holds rounding, date and writer fields that nothing here assigns, plus methods that each return
 * null; cachedDate and sharedWriter are static and so shared by every instance.
 */
package app.streams;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.math.MathContext;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Locale;

import dalvovo.expression6.IntegrityChecker;
import app.list.ListChecker;
import dalvovo.display4.ResultHolder;
import dalvovo.statwizard.DistributionCatalog;
import dalvovo.registry.RegistryEntry;

public class WriterContext {
    private DistributionCatalog engine;
    private IntegrityChecker provider;
    protected ResultHolder rounding;
    public CharArrayWriter buffer;
    static BufferedWriter sharedWriter;
    /**
     * A primitive double, so it reads 0.0 rather than null until set.
     */
    protected double scale;
    static LocalDate cachedDate;
    public WriterContext() {
    }

    public static DateFormatSymbols loadSymbols(Byte key, StringReader reader) {
        return null;
    }

    private DataOutputStream createOutput() {
        return null;
    }

    /**
     * wrapOutput and createDisplay are synchronized on the instance, so calls to either on one
     * object take turns.
     */
    private synchronized DataOutputStream wrapOutput(InputStream stream, MathContext context) {
        return null;
    }

    public Comparator buildComparator() {
        return null;
    }

    public static ListChecker resolveLocale(ObjectOutputStream stream, FileDescriptor descriptor, Locale locale) {
        return null;
    }

    public synchronized RegistryEntry createDisplay() {
        return null;
    }
}
