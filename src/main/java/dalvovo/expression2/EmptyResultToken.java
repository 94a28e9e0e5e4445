/*
 * Base for no-op tokens whose two evaluation paths each return a new, empty ExpressionList without
 * reading anything from the token list.
 */
package dalvovo.expression2;

import dalvovo.expression5.ExpressionList;

public abstract class EmptyResultToken extends NoOpToken {
    public String baseTag = "QXNzZXRUcmFuc21pdHRlcg==";

    @Override
    public ExpressionList evaluate(ParseContext evaluationContext, TokenList parseNodes) {
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext evaluationContext) {
        return new ExpressionList();
    }
}
