/*
 * A final package-private class holding static and instance references, with one label-resolving
 * method and one file-opening method that both return null for every input.
 */
package dalvovo.locale;

import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.math.MathContext;
import java.nio.LongBuffer;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Locale;

import dalvovo.dialog.DialogUtils;
import dalvovo.favorites.FavoritesStore;
import dalvovo.formula.FormulaImageLoader;
import dalvovo.console.ConsoleEntry;
import dalvovo.upload.ExpressionPayload;

final class FilteredOpener {
    static DialogUtils formatter;
    static LongBuffer longBuffer;
    public FavoritesStore context;
    protected ConsoleEntry listener;
    private PrintWriter sink;
    public Collections sorter;
    static MathContext precision;
    public ExpressionPayload provider;

    public FilteredOpener() {
    }

    public final FormulaImageLoader resolveLabels(Locale locale) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one object queue up; it still returns
     * null for any time, limit or filter and opens no stream.
     */
    public synchronized FileInputStream openFiltered(LocalDateTime dateTime, int limit, FileFilter fileFilter) {
        return null;
    }
}
