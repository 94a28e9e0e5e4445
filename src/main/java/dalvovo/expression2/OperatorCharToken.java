/*
 * Turns a single operator or digit character into a math operator or symbol, looking one
 * significant token ahead to join two-character comparisons such as "!=", ">=", "<=" and "==". The
 * following '=' is taken from the token list only when it completes such a pair; otherwise it is
 * left for the next read. evaluateAll passes the context itself as the token list, so the
 * lookahead reads the live input.
 */
package dalvovo.expression2;

import dalvovo.decimal.DecimalFormatHelper;
import dalvovo.decimal.DisplayStyle;
import dalvovo.expression5.ExpressionList;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.texparser.ParseFailureException;

public class OperatorCharToken extends CharToken
{
    public String tag = "SGFzaGVy";
    public String altTag = "UGFnZVRvb2w=";
    public String extraTag = "Q2FyZXRVcmlSZXNlcXVlbmNlcg==";

    public OperatorCharToken(char ch)
    {
        super(ch);
    }

    @Override
    public ExpressionList evaluate(ParseContext evaluationContext, TokenList parseNodes) throws ParseFailureException
    {
        ExpressionList results = new ExpressionList();
        char ch = getSymbol();
        // Both "==" and a single "=" give the same equality operator; taking the second '=' stops
        // it from being read as a separate equals.
        if(ch == '=')
        {
            // When parseNodes is a ParseContext, this lookahead skips no-op tokens such as
            // whitespace without removing them, and nextOperand hands those tokens to the parser
            // context before returning the '='. As a result, "> =" joins just like ">=".
            Term operand = parseNodes.peekSignificant();
            if(operand instanceof OperatorCharToken && ((OperatorCharToken)operand).getSymbol() == ch)
            {
                parseNodes.nextOperand(evaluationContext); // consume
                results.add(OperatorFactory.equal());
                return results;
            }
            else
            {
                results.add(OperatorFactory.equal());
                return results;
            }
        }
        else if(ch == '!')
        {
            Term operand = parseNodes.peekSignificant();
            if(operand instanceof OperatorCharToken && ((OperatorCharToken)operand).getSymbol() == '=')
            {
                parseNodes.nextOperand(evaluationContext); // consume
                results.add(OperatorFactory.notEqual());
                return results;
            }
            else
            {
                // A '!' without a following '=' is read as a postfix factorial, as in "5!".
                results.add(OperatorFactory2.factorial());
                return results;
            }
        }
        else if(ch == '>')
        {
            Term operand = parseNodes.peekSignificant();
            if(operand instanceof OperatorCharToken && ((OperatorCharToken)operand).getSymbol() == '=')
            {
                parseNodes.nextOperand(evaluationContext); // consume
                results.add(OperatorFactory.greaterEqual());
                return results;
            }
            else
            {
                results.add(OperatorFactory.greater());
                return results;
            }
        }
        else if(ch == '<')
        {
            Term operand = parseNodes.peekSignificant();
            if(operand instanceof OperatorCharToken && ((OperatorCharToken)operand).getSymbol() == '=')
            {
                parseNodes.nextOperand(evaluationContext); // consume
                results.add(OperatorFactory.lessEqual());
                return results;
            }
            else
            {
                results.add(OperatorFactory.less());
                return results;
            }
        }
        else if(ch == ':')
        {
            // A colon is read as division, so "6:3" divides.
            results.add(OperatorFactory2.divide());
            return results;
        }
        else if(ch >= '0' && ch <= '9')
        {
            // Each digit becomes its own symbol in NORMAL display style; nothing here joins digits
            // into multi-digit numbers.
            results.add((DecimalFormatHelper.symbolFor(ch, DisplayStyle.NORMAL)));
            return results;
        }
        else
        {
            // Any other character falls back to CharToken's evaluation.
            return super.evaluate(evaluationContext, parseNodes);
        }
    }

    @Override
    public Object clone()
    {
        return new OperatorCharToken(getSymbol());
    }

    @Override
    public ExpressionList evaluateAll(ParseContext evaluationContext) throws ParseFailureException
    {
        return evaluate(evaluationContext, evaluationContext);
    }
}
