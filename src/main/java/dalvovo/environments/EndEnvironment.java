/*
 * Handles the \end{name} token: it reads the following term, unwraps a brace group to get the
 * name, appends one close token and tells the parse context the environment has ended. This closes
 * the open token and beginEnvironment call made when the environment began. evaluate reads the
 * name from the supplied token list and evaluateAll from the context itself; otherwise both take
 * the same steps.
 */
package dalvovo.environments;

import dalvovo.texparser.ParseFailureException;
import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParenGroup;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;

public class EndEnvironment extends ModifierBase {
    public String environmentKey = "VGh1bWJuYWls";
    public EndEnvironment() {
        this("end");
    }

    public EndEnvironment(String name) {
        super(name);
    }

    @Override
    public ExpressionList evaluate(ParseContext expressions, TokenList inputStream) throws ParseFailureException {
        ExpressionList expressionList = new ExpressionList();
        Term term = inputStream.evaluateNext(expressions);
        if (term instanceof ParenGroup) {
            // A braced name arrives as a ParenGroup; copyList unwraps it so format gives the bare
            // name.
            term = ((ParenGroup) term).copyList();
        }
        String environmentName = term.format(expressions);
        addEndMarker(expressions, environmentName, expressionList);
        // Pairs with the beginEnvironment call issued when the environment opened.
        expressions.endEnvironment();
        return expressionList;
    }

    @Override
    public Object clone() {
        return new EndEnvironment(getName());
    }

    /**
     * The marker is the same close token whatever the name; the name and context are not
     * consulted.
     */
    public final void addEndMarker(ParseContext expressions, String name,
                              ExpressionList expressionList) {
        expressionList.add(TokenFactory.closeToken());
    }


    @Override
    public ExpressionList evaluateAll(ParseContext expressions) throws ParseFailureException {
        ExpressionList expressionList = new ExpressionList();
        // Reads from the context itself rather than from a separate token list.
        Term term = expressions.readNext();
        if (term instanceof ParenGroup) {
            term = ((ParenGroup) term).copyList();
        }
        String environmentName = term.format(expressions);
        addEndMarker(expressions, environmentName, expressionList);
        expressions.endEnvironment();
        return expressionList;
    }
}
