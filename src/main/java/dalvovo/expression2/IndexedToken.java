package dalvovo.expression2;

import java.util.Locale;

import dalvovo.expression5.ExpressionList;
import dalvovo.parser3.ParserContext;

/**
 * A no-op token identified by a number. Equality compares only that number.
 */
public class IndexedToken extends NoOpToken {

    /**
     * The counter is shared by all instances. The first default-constructed token gets index 0.
     */
    public static long lastIndex = -1;
    public String tag = "QWxsb2NhdG9y";
    public String altTag = "RGVjaXBoZXJlcg==";
    public long index;

    /**
     * Called when a parser attaches to a context: the numbering of indexed tokens starts afresh,
     * so the tokens of one parse are numbered from 0.
     */
    public static void register(ParseContext context, ParserContext parser) {
        lastIndex = -1;
    }

    public IndexedToken() {
        index = ++lastIndex;
    }

    public IndexedToken(long index0) {
        index = index0;
        // Raises the shared counter when needed, so a later default token never gets a number
        // that was already issued, including after a clone of an earlier token.
        lastIndex = Math.max(lastIndex, index0);
    }


    @Override
    public ExpressionList evaluate(ParseContext evaluationContext, TokenList parseNodes) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new IndexedToken(index);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndexedToken))
            return false;
        return index == ((IndexedToken) o).index;
    }

    @Override
    public String format(ParseContext outputContext) {
        return "";
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s[index=%d]", this.getClass().getSimpleName(), index);
    }


    @Override
    public ExpressionList evaluateAll(ParseContext evaluationContext) {
        return new ExpressionList();
    }
}
