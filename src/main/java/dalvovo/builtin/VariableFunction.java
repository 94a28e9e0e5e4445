package dalvovo.builtin;

import dalvovo.evaluation.Symbols;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.errors.ParseFailure;
import dalvovo.texparser.ParseFailureException;

/**
 * Handles the "variable" command.
 * 
 * @see SyntaxStrings#variable
 */
public class VariableFunction extends ModifierBase
{

    /**
     * Create a cloneable instance to store in a context.
     */
    public VariableFunction()
    {
        super(SyntaxStrings.variable);
    }
    
    private ExpressionList resolveVariable(ParseContext context, Term arg)
    {
        String param = arg.format(context);
        // A name must be one letter followed by letters or digits. For example "x" and "x1" pass,
        // while "1x" and "x_1" fail.
        if (!param.matches("^[A-Za-z]([A-Za-z0-9]+)?$"))
            throw new ParseFailure("Invalid variable name: "+param);
        
        ExpressionList rv;
        // The comparison ignores case, so "RandReal" also gives the random real source instead of
        // a variable.
        if ("randreal".equalsIgnoreCase(param))
            rv = ExpressionList.wrap(FunctionFactory.RandomRealSource());
        else
            rv = ExpressionList.wrap(Symbols.variable(param));
        return rv;
    }
    
    /**
     * Retrieves the string that is passed as argument, makes sure that it is a valid variable name
     * (if not, an exception will be thrown), and returns an expression for that variable.
     * 
     * @param context The <code>ParseContext</code> that will be adjusted when evaluating the expression.
     * @param tlStream The stream of parsed tokens, must be properly positioned
     * @return An expression that represents this variable.
     * @throws ParseFailure thrown when the variable name was invalid.
     */
    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tlStream)
            throws ParseFailureException
    {
        Term arg = tlStream.evaluateOne(context);
        return resolveVariable(context,arg);
    }

    /**
     * Creates a new clone of this <code>VariableFunction</code>.
     */
    @Override
    public Object clone()
    {
        return new VariableFunction();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context)
            throws ParseFailureException
    {
        //So we have to evaluate the argument in this case
        Term args = context.evaluateOneTerm();
        // Both paths share resolveVariable, so validation and the random-source special case apply
        // to each.
        return resolveVariable(context,args);

    }

}
