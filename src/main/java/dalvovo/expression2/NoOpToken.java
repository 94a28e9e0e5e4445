/*
 * Base for tokens that produce nothing: both evaluation methods return a new, empty list and never
 * touch the input. TokenList skips these tokens when it peeks, takes operands and expands.
 */
package dalvovo.expression2;

import dalvovo.expression5.ExpressionList;

/**
 * no-op tokens are skipped during evaluation
 */

public abstract class NoOpToken implements Term {
    public String encodedKeyA ="U2V0dGVyU2F2ZXI=";
    public NoOpToken() { }

    @Override
    public ExpressionList evaluate(ParseContext ctxt, TokenList input) {
        return new ExpressionList();
    }

    @Override
    public String toString() {
        // Uses the fully qualified class name, unlike CharToken, which uses the simple name.
        return getClass().getName();
    }

    @Override
    public abstract Object clone();

    @Override
    public ExpressionList evaluateAll(ParseContext ctxt) {
        return new ExpressionList();
    }
}
