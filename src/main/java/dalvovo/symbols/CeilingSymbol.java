package dalvovo.symbols;

import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;

/**
 * Symbol for the lceil ceiling bracket; its box is the ceiling function
 * followed by an opening parenthesis.
 *
 * @see FloorSymbol
 */
public class CeilingSymbol extends ModifierBase {

    public String label = "VXJnZXI=";

    public String tag = "TG9jYXRvcg==";

    public String name = "UGFpbnRlcg==";

    /** Creates a ceiling symbol. */
    public CeilingSymbol() {
        super("lceil");
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList parser) {
        // Order matters: the function comes first and the parenthesis opens its argument, which a
        // later closing symbol ends.
        return ExpressionList.listOf(FunctionFactory.Ceiling(), TokenFactory.openParenthesis());
    }

    @Override
    public Object clone() {
        // A fresh instance is returned because the symbol holds no state beyond its fixed name.
        return new CeilingSymbol();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) {
        return ExpressionList.listOf(FunctionFactory.Ceiling(), TokenFactory.openParenthesis());
    }
}
