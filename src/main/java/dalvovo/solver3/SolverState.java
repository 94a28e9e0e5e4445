/*
 * Holds a text buffer, a byte tag, private closer and converter references, and three static
 * fields shared across instances. Its comparator, dateFor, amount and render methods return null
 * without reading their arguments or state, and comparator is synchronized on the instance.
 */
package dalvovo.solver3;

import java.io.CharArrayWriter;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;

import dalvovo.drawing.GraphicsConverters;
import dalvovo.favorites.FavoritesStore;
import dalvovo.upload.ExpressionPayload;

public class SolverState {
    protected StringBuffer text;
    public Byte tag;

    static ExpressionPayload registry;
    static boolean initialized;
    private AutoCloseable closer;
    static FavoritesStore config;
    private GraphicsConverters listener;

    public synchronized Comparator comparator() {
        return null;
    }

    public LocalDate dateFor(Byte key, Serializable payload) {
        return null;
    }

    public BigDecimal amount() {
        return null;
    }

    public StringBuilder render(CharArrayWriter writer, InputStreamReader reader) {
        return null;
    }
}
