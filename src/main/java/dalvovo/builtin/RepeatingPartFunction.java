package dalvovo.builtin;

import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.texparser.ParseFailureException;

/**
 * Handles the "repeatingpart" command.
 * 
 * @see SyntaxStrings#repeatingPart
 */
public class RepeatingPartFunction extends ModifierBase
{

    /**
     * Create a cloneable instance to store in a context.
     */
    public RepeatingPartFunction()
    {
        // The command name comes from SyntaxStrings, so it follows any change made there.
        super(SyntaxStrings.repeatingPart);
    }

    /**
     * Evaluates the next argument and wraps the result between the repeating part markers.
     * 
     * <p/>
     * Internally, a <code>TokenFactory.repeatingStart()</code> marker is added at the beginning
     * and a <code>TokenFactory.repeatingEnd()</code> marker is added at the end.
     * 
     * @param context
     *            The <code>ParseContext</code> that will be adjusted when evaluating the expression.
     * @param tlStream
     *            The stream of parsed tokens, must be properly positioned
     * @return The evaluated argument enclosed in the repeating part markers.
     */
    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tlStream)
            throws ParseFailureException
    {
        // The argument term is evaluated against the same stream, so the tokens it consumes are
        // gone before wrapping.
        Term arg = tlStream.evaluateOne(context);
        return wrapWithMarkers(arg.evaluate(context, tlStream));
    }

    /**
     * Creates a new clone of this <code>RepeatingPartFunction</code>.
     */
    @Override
    public RepeatingPartFunction clone()
    {
        return new RepeatingPartFunction();
    }

    /**
     * The output is the start marker, then the content in its original order, then the end marker.
     * Empty content still yields both markers.
     */
    public final ExpressionList wrapWithMarkers(ExpressionList content)
    {
        ExpressionList rv = new ExpressionList();
        rv.add(TokenFactory.repeatingStart());
        rv.addAll(content);
        rv.add(TokenFactory.repeatingEnd());
        return rv;
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context)
            throws ParseFailureException
    {
        // The AST path uses the same wrapper, so both evaluation paths produce the same marker
        // layout.
        return wrapWithMarkers(context.evaluateOneTerm().evaluateAll(context));
    }

}
