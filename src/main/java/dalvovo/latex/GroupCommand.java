package dalvovo.latex;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;

/**
 * Brace group; the argument is expanded as one unit.
 */
public class GroupCommand implements Term
{

    public String tag = 

                "RGF0YXNldA==";
    
    @Override
    public ExpressionList evaluate(ParseContext context, TokenList source) throws ParseFailureException
    {
        Term group = source.evaluateOne(context);
        
        return group.evaluateAll(context);
    }
    
    @Override
    public GroupCommand clone()
    {
        return new GroupCommand();
    }

    @Override
    public String format(ParseContext context)
    {
        // Formats as the character at the current code point; Character.toChars handles code
        // points beyond the BMP.
        return new String(Character.toChars(context.currentCodePoint()));
    }
    
    @Override
    public ExpressionList evaluateAll(ParseContext context)
                    throws ParseFailureException
    {
        Term group = context.nextArgument();
        
        return group.evaluateAll(context);
    }
}
