/*
 * Parse symbol for a closing curly brace, matched on the text "}". Both evaluation paths return
 * only the closing brace token, unlike the opening brace symbol, which puts a list function token
 * before its brace.
 */
package dalvovo.symbols;

import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;

/**
 * Symbol for the closing curly brace.
 */
public class ClosingBraceSymbol extends ModifierBase {

    public String name = "UmVpbml0aWFsaXplcg==";

    public String tag = "Q2xpZW50";

    /** Creates a closing brace symbol. */
    public ClosingBraceSymbol() {
        super("}");
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList parser) {
        return ExpressionList.wrap(TokenFactory.closeBrace());
    }

    @Override
    public Object clone() {
        // Builds a fresh instance instead of copying this one, so its public string fields start
        // again from their initial values.
        return new ClosingBraceSymbol();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) {
        // Returns the same single token as evaluate, since neither method reads its arguments.
        return ExpressionList.wrap(TokenFactory.closeBrace());
    }
}
