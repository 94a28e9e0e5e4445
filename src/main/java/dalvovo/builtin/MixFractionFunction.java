package dalvovo.builtin;

import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.texparser.ParseFailureException;

/**
 * Handles the "mixfraction" command.
 * 
 * @see SyntaxStrings#mixFraction
 */
public class MixFractionFunction extends ModifierBase
{

    /**
     * Create a cloneable instance to store in a context.
     */
    public MixFractionFunction()
    {
        super(SyntaxStrings.mixFraction);
    }
    
    /**
     * Evaluates the next three arguments and combines them into a mixed fraction.
     * 
     * @param context The <code>ParseContext</code> that will be adjusted when evaluating the expression.
     * @param tlStream The stream of parsed tokens, must be properly positioned
     * @return The expression built from the three evaluated arguments.
     */
    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tlStream)
            throws ParseFailureException
    {
        // The three arguments are consumed from the stream in order, and the order decides which
        // argument fills each slot of the result.
        ExpressionList arg1 = tlStream.evaluateOne(context).evaluate(context, tlStream);
        ExpressionList arg2 = tlStream.evaluateOne(context).evaluate(context, tlStream);
        ExpressionList arg3 = tlStream.evaluateOne(context).evaluate(context, tlStream);
        return ExpressionBuilder.buildConditional(arg1,arg2,arg3);
    }

    /**
     * Creates a new clone of this <code>MixFractionFunction</code>.
     */
    @Override
    public MixFractionFunction clone()
    {
        return new MixFractionFunction();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context)
            throws ParseFailureException
    {
        // Nodes are taken in the same order as in the token-stream path, so both paths pass the
        // arguments in matching positions.
        ExpressionList arg1 = context.evaluateOneTerm().evaluateAll(context);
        ExpressionList arg2 = context.evaluateOneTerm().evaluateAll(context);
        ExpressionList arg3 = context.evaluateOneTerm().evaluateAll(context);

	    return ExpressionBuilder.buildConditional(arg1,arg2,arg3);
    }

}
