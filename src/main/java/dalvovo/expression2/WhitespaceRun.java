/*
 * Holds a run of consecutive whitespace tokens, as built by readNewlines, as a single no-op token.
 * Formatting outputs each stored character in order.
 */
package dalvovo.expression2;

import java.util.Vector;

public class WhitespaceRun extends NoOpToken {
    public Vector<WhitespaceToken> items = new Vector<WhitespaceToken>();

    public void add(WhitespaceToken token) {
        items.add(token);
    }


    @Override
    public Object clone() {
        // The copy gets its own list but shares the token objects, so setValue on a token changes
        // both runs.
        WhitespaceRun result = new WhitespaceRun();
        result.items.addAll(items);
        return result;
    }

    @Override
    public String format(ParseContext outputContext) {
        StringBuilder builder =new StringBuilder();
        for(WhitespaceToken token : items)
        {
            builder.appendCodePoint(token.getValue());
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder =new StringBuilder();
        builder.append(String.format("%s[", getClass().getSimpleName()));
        for(WhitespaceToken token : items)
        {
            builder.appendCodePoint(token.getValue());
        }
        builder.append("]");
        return builder.toString();
    }
}
