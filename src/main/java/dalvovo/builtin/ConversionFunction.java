package dalvovo.builtin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dalvovo.conversion.ConversionCommand;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.serialization.ExpressionReader;
import dalvovo.errors.ParseFailure;
import dalvovo.texparser.ParseFailureException;

/**
 * Handles the "conversion" command.
 */
public class ConversionFunction extends ModifierBase
{
	/**
	 * Registered conversion codes that can be looked up by code.
	 */
	public static List<ConversionCommand> registry = new ArrayList<ConversionCommand>();
	/**
	 * Whether a conversion code that is not found by code is also looked up by its display name.
	 */
	public static boolean allowFallbackLookup = true;

	/**
	 * Create a cloneable instance to store in a context.
	 */
	public ConversionFunction()
	{
		super("conversion");
	}

	/**
	 * Codes are matched first and display names second (when fallback is on). The first match wins
	 * in each scan.
	 */
	private ExpressionList lookupConversion(ParseContext context, Term arg)
	{
        String convName = arg.format(context); 
        if (convName.isEmpty())
            throw new ParseFailure("Invalid conversion code name in \\conversion command");
        ConversionCommand rv = null;
        // The registry is static and shared by all instances and clones.
        for (Iterator<ConversionCommand> ics = registry.iterator(); ics.hasNext();)
        {
            ConversionCommand xc = ics.next();
            if (convName.equals(xc.getCode()))
            {
                rv = xc;
                break;
            }
        } //for
        if (rv == null && allowFallbackLookup)
        {
            //Fallback: match against the display name
            convName = convName.replace("\u2192","\u25ba"); //replace arrow with triangle
            for (Iterator<ConversionCommand> ics = registry.iterator(); ics.hasNext();)
            {
                ConversionCommand xc = ics.next();
                if (convName.equals(xc.getDisplayName()))
                {
                    rv = xc;
                    break;
                }
            } //for        	
        }
        if (rv == null)
            throw new ParseFailure("Conversion code not found: " + convName);
        // The registered command is read back as an element and cast to ConversionCommand.
        return ExpressionList.wrap((ConversionCommand)ExpressionReader.readElement(rv));	    
	}
	
	/**
	 * Processes the "conversion" function, i.e. looks up the conversion code named by the next argument.
	 *
	 * @param context The <code>ParseContext</code> that will be adjusted when evaluating the expression.
	 * @param tlStream The stream of parsed tokens, must be properly positioned
	 * @return An expression that represents the conversion code that was found.
	 */
	@Override
	public ExpressionList evaluate(ParseContext context, TokenList tlStream) throws ParseFailureException
	{
		Term arg = tlStream.evaluateOne(context);
		return lookupConversion(context,arg);
	}

    /**
     * Creates a new clone of this <code>ConversionFunction</code>.
     */
	@Override
	public Object clone()
	{
		return new ConversionFunction();
	}
	
    @Override
    public ExpressionList evaluateAll(ParseContext context)
            throws ParseFailureException
    {
        //We'll need to resolve the argument in this case
        Term arg = context.evaluateOneTerm();
	    return lookupConversion(context,arg);
    }

}
