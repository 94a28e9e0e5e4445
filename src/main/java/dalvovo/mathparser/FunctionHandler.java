/*
 * Handles the "func" command by reading one term, formatting it to text in the current context,
 * and wrapping the function FunctionFactory builds for that text as a one-item list. evaluate
 * reads the term from the given token list, while evaluateAll reads it straight from the context.
 */
package dalvovo.mathparser;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;

public class FunctionHandler extends ModifierBase {
    public FunctionHandler() {
        super("func");
    }

    @Override
    public ExpressionList evaluate(ParseContext context, dalvovo.expression2.TokenList tokens) throws ParseFailureException {
        return ExpressionList.wrap(FunctionFactory.function(tokens.evaluateOne(context).format(context)));
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        return ExpressionList.wrap(FunctionFactory.function(context.evaluateOneTerm().format(context)));
    }

    @Override
    public Object clone() {
        return new FunctionHandler();
    }
}
