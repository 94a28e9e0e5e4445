/*
 * Starts a tabular environment by switching the parser into table mode. parseTable reads an
 * optional braced column specification, expanding it when expansion gives a non-null token list.
 * It then installs a TableHandler and pushes a TableStart holding that specification onto the
 * state stack. The parser resolves the next term in that mode, and its evaluation becomes the
 * result; apply later closes the table with a close token.
 */
package dalvovo.environments;

import dalvovo.texparser.ParseFailureException;
import dalvovo.brackets.TokenFactory;
import dalvovo.expression2.DeferredAction;
import dalvovo.expression2.Expandable;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.groups.GroupOpener;
import dalvovo.parser3.DefaultParser;
import dalvovo.parsing.StateStack;
import dalvovo.tables.TableHandler;
import dalvovo.tables.TableStart;

public class TabularEnvironment extends DeferredAction implements Expandable {
    public String keyOne = "Rm9sZGVy";
    public String keyTwo = "U3RydWN0dXJlcg==";
    public String keyThree = "TW9kaWZpZXI=";
    public TabularEnvironment() {
        this("tabular");
    }

    public TabularEnvironment(String s) {
        super(s);
    }

    public static void startTable(ParseContext expressions, Term start, ExpressionList expressionList) throws ParseFailureException {
        StateStack pm = expressions.getStateStack();
        // The context's parser must be a DefaultParser; any other type fails this cast.
        DefaultParser dp = (DefaultParser) expressions.getParser();
        dp.setHandler(new TableHandler());
        // TableStart keeps the column specification, which is null when no group followed the
        // token.
        pm.push(new TableStart(expressions, start));
        pm.commit();
    }

    public static ExpressionList parseTable(ParseContext expressions, TokenList nl) throws ParseFailureException {
        Term env = null;
        // Only a group opener counts as a column specification; otherwise env stays null and the
        // table starts without one.
        if (expressions.peekSignificant() instanceof GroupOpener) {
            // Read the column specification; expand it when possible
            env = nl.evaluateOne(expressions);
            if (env instanceof Expandable) {
                TokenList nl2 = ((Expandable) env).expand(expressions);
                // A null expansion keeps the evaluated term as the specification.
                if (nl2 != null) env = nl2;
            }
        }

        ExpressionList expressionList = new ExpressionList();
        startTable(expressions, env, expressionList);
        DefaultParser dp = (DefaultParser) expressions.getParser();
        // Runs only after the handler and TableStart are in place, so the term is resolved in
        // table mode.
        Term last = dp.resolveTerm(expressions);

        // Make sure the Term is in the expressionList
        expressionList.addAll(last.evaluate(expressions, nl));

        return expressionList;
    }

    @Override
    public ExpressionList evaluate(ParseContext expressions, TokenList ActionNavStrategy) throws ParseFailureException {
        return parseTable(expressions, ActionNavStrategy);
    }

    @Override
    public TokenList expand(ParseContext expressions) {
        return null;
    }

    @Override
    public Object clone() {
        return new TabularEnvironment(getName());
    }

    @Override
    public void apply(ParseContext expressions, ExpressionList token) {
        // Closes the table by appending a close token to the given list.
        token.add(TokenFactory.closeToken());
    }

    @Override
    public TokenList expandWith(ParseContext expressions, TokenList clause) {
        return null;
    }

    @Override
    public ExpressionList evaluateAll(ParseContext expressions) throws ParseFailureException {
        // The context serves as both the parse context and the token source.
        return parseTable(expressions, expressions);
    }
}
