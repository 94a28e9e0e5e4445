package dalvovo.symbols;

import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;

/**
 * Symbol for the opening curly brace; its box is the list function
 * followed by an opening brace.
 *
 * @see ClosingBraceSymbol
 */
public class OpeningBraceSymbol extends ModifierBase {

    public String label = "U3R5bGVSZXZpZXdlcg==";

    public String tag = "Q2hhbmdlcg==";

    /** Creates an opening brace symbol. */
    public OpeningBraceSymbol() {
        super("{");
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList parser) {
        // The list function comes before the brace so that the braced contents become its
        // arguments.
        return ExpressionList.listOf(FunctionFactory.List(), TokenFactory.openBrace());
    }

    @Override
    public Object clone() {
        // A fresh instance is returned because the symbol holds no state beyond its fixed name.
        return new OpeningBraceSymbol();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) {
        return ExpressionList.listOf(FunctionFactory.List(), TokenFactory.openBrace());
    }
}
