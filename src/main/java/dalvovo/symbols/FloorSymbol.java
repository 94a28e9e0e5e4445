package dalvovo.symbols;

import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;

/**
 * Symbol for the lfloor floor bracket; its box is the floor function
 * followed by an opening parenthesis.
 *
 * @see CeilingSymbol
 */
public class FloorSymbol extends ModifierBase {

    public String label = "Q29udmV5b3I=";

    /** Creates a floor symbol. */
    public FloorSymbol() {
        super("lfloor");
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList parser) {
        // Order matters: the function comes first and the parenthesis opens its argument,
        // mirroring the ceiling symbol.
        return ExpressionList.listOf(FunctionFactory.Floor(), TokenFactory.openParenthesis());
    }

    @Override
    public Object clone() {
        // A fresh instance is returned because the symbol holds no state beyond its fixed name.
        return new FloorSymbol();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) {
        return ExpressionList.listOf(FunctionFactory.Floor(), TokenFactory.openParenthesis());
    }
}
