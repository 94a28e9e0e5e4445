/*
 * Abstract package-private class whose two methods return null and whose constructor does no work.
 * createTime is synchronized on the instance but does nothing inside the lock.
 */
package dalvovo.text6;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.time.LocalTime;

abstract class NumberFormatConfig {
    private DecimalFormatSymbols symbols;
    public dalvovo.display5.HistoryEntry listener;
    private StringWriter writer;
    private Iterable items;

    private dalvovo.format.Formatter cache;

    private synchronized LocalTime createTime(Integer zoomLevel, Long limit, MathContext context) {
        return null;
    }

    /**
     * Ignores all four arguments and returns null, so callers receive no MathContext.
     */
    public MathContext createMathContext(RoundingMode source, BufferedReader text, FileOutputStream style, Integer locale) {
        return null;
    }

    public NumberFormatConfig() {

    }
}
