package dalvovo.analyzer;

import android.content.Context;

import dalvovo.expression5.ExpressionList;

/**
 * Stores an expression together with its clipboard text.
 */
public interface ClipboardStore {

    /**
     * Stores an expression with the text it was copied as.
     */
    void clear();

    void save(Context context, ExpressionList expr, String text);

    void load(Context context);

    /**
     * Returns the stored expression, or null when the system clipboard no longer holds the
     * matching text.
     */
    ExpressionList getExpression(Context context);

    /**
     * Persist to permanent storage.
     *
     * @param setActivity the context
     */
    void backup(Context setActivity);
}
