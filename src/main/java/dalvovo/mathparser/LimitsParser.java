/*
 * Handles the "limits" command. When a subscript group comes next, it returns that group
 * evaluated; otherwise it returns an empty list and consumes nothing. evaluateAll runs the same
 * logic with the context as token source.
 */
package dalvovo.mathparser;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.latex.GroupCommand;

public class LimitsParser extends ModifierBase {
    public String encodedKeyA = "TW9kZWxXaWR0aA==";
    public String encodedKeyC = "T3ZlcmxheQ==";
    public String encodedKeyB = "SW5zdHJ1Y3Rpb24=";
    public LimitsParser() {
        super("limits");
    }

    @Override
    public Object clone() {
        return new LimitsParser();
    }

    @Override
    public ExpressionList evaluate(ParseContext context, TokenList tokens) throws ParseFailureException {
        if (tokens.peekSignificant() instanceof GroupCommand) {
            return tokens.evaluateOne(context).evaluate(context, tokens);
        }
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext context) throws ParseFailureException {
        return evaluate(context, context);
    }
}
