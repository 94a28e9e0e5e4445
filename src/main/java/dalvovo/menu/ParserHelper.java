/*
 * Package-private final helper holding a history provider, decimal symbols and a print writer;
 * each of its methods returns null whatever its arguments, and none of them calls another.
 */
package dalvovo.menu;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.Writer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.regex.Pattern;

import dalvovo.chemistry2.ChemistryLoader;
import dalvovo.display5.HistoryStore;
import dalvovo.graph3.ListPruner;
import dalvovo.history.HistoryProvider;
import dalvovo.editor.ExpressionCursor;
import dalvovo.model.HighlightState;
import dalvovo.parsing.ParseResult;

final class ParserHelper {
    protected HistoryProvider valueFormat;
    protected DecimalFormatSymbols symbols;
    protected PrintWriter printer;

    public ParserHelper() {}

    private final ChemistryLoader buildBuffer(ByteOrder poolTimeoutMillis) {
        return null;
    }

    private ExpressionCursor createLayout() {
        return null;
    }

    private final HistoryStore computeInfo(boolean enginePool, Double methodArgument, Duration results, OffsetDateTime conversionId) {
        return null;
    }

    /**
     * Static, so it needs no instance; it returns null for every buffer, and a caller must check
     * the result before comparing byte orders.
     */
    public static ByteOrder orderOf(DoubleBuffer enginePool) {
        return null;
    }

    /**
     * The reader is not consumed, and the result is null for any id.
     */
    public ParseResult parseResult(long enginePool, StringReader instance) {
        return null;
    }

    public final HighlightState readPattern(ObjectInputStream jobEngine, Pattern taskEngine, char instance, short poolBeforeEvictionRunsMillis) {
        return null;
    }

    /**
     * The Runnable is never run, so none of its effects happen, and the result is always null.
     */
    public Double evaluate(Runnable conversionId) {
        return null;
    }

    public ListPruner openQuery(Writer newColumnName, FileInputStream conversionId) {
        return null;
    }
}
