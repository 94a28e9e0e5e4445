package dalvovo.builtin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dalvovo.evaluation.Constant;
import dalvovo.expression.Token;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.constants.ConstantEntry;
import dalvovo.serialization.ExpressionReader;
import dalvovo.errors.ParseFailure;
import dalvovo.texparser.ParseFailureException;

/**
 * Handles the "constant" command.
 */
public class ConstantFunction extends ModifierBase
{
	/**
	 * Registered constants that can be looked up by name.
	 */
	public static List<ConstantEntry> registry = new ArrayList<ConstantEntry>();
	/**
	 * Whether a constant that is not found by name is also looked up by its token's description.
	 */
	public static boolean allowFallbackLookup = true;

	/**
	 * Create a cloneable instance to store in a context.
	 */
	public ConstantFunction()
	{
		super("constant");
	}
	
	/**
	 * Processes the "constant" function, i.e. retrieves the expression below the current parse position,
	 * and returns another expression that represents the constant which was resolved from its textual
	 * representation.
	 * 
	 * @param context The <code>ParseContext</code> that will be adjusted when evaluating the expression.
	 * @param tlStream The stream of parsed tokens, must be properly positioned
	 * @return An expression that represents a <code>Constant</code>.
	 */
	@Override
	public ExpressionList evaluate(ParseContext context, TokenList tlStream) throws ParseFailureException
	{
		Term arg = tlStream.evaluateOne(context);
		return lookupConstant(context,arg);
	}

    /**
     * Creates a new clone of this <code>ConstantFunction</code>.
     */
	@Override
	public Object clone()
	{
		return new ConstantFunction();
	}
	
    /**
     * Names are matched first across the whole registry, and descriptions are tried only when
     * allowFallbackLookup is set. The first match wins, so with duplicate names the earlier
     * registered entry is used.
     */
    public final ExpressionList lookupConstant(ParseContext context, Term arg)
    {
        String constName = arg.format(context); 
        // An empty formatted name is rejected before either scan runs.
        if (constName.isEmpty())
            throw new ParseFailure("Invalid constant name in \\constant command");
        ConstantEntry rv = null;
        // The registry is static, so every instance and clone sees the same entries.
        for (Iterator<ConstantEntry> ins = registry.iterator(); ins.hasNext();)
        {
            ConstantEntry entry = ins.next();
            if (constName.equals(entry.getName()))
            {
                rv = entry;
                break;
            }
        } //for
        if (rv == null && allowFallbackLookup)
        {
            //Fallback: try to find according to description instead
            for (Iterator<ConstantEntry> ins = registry.iterator(); ins.hasNext();)
            {
                ConstantEntry entry = ins.next();
                Token itok = entry.getToken();
                // A single entry without a token aborts the whole fallback scan, even when a later
                // entry would match.
                if (itok == null)
                    throw new ParseFailure("Internal error");
                if (constName.equals(itok.describe()))
                {
                    rv = entry;
                    break;
                }
            } //for        	
        }
        if (rv == null)
            throw new ParseFailure("Constant not found: " + constName);
        if (rv.getToken() == null)
            throw new ParseFailure("Internal error");
        // The entry's token is read back as an element and cast. A token that reads as something
        // other than a Constant fails the cast.
        Constant parsed = (Constant)ExpressionReader.readElement(rv.getToken());
        return ExpressionList.wrap(parsed);
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context)
            throws ParseFailureException
    {
        //We'll need to resolve the argument in this case
        Term arg = context.evaluateOneTerm();
	    return lookupConstant(context,arg);
    }

}
