/*
 * A modifier registered under the id "vec" that adds no behaviour of its own. Each evaluation
 * takes the next element the token list or context yields and hands the work on to it.
 */
package dalvovo.rules;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;

public class DelegatingRule extends ModifierBase {
    public DelegatingRule() {
        super("vec");
    }

    @Override
    public ExpressionList evaluate(ParseContext p, TokenList remaining) throws ParseFailureException {
        // Evaluates the next token into an element, which then continues with the same context and
        // the remaining tokens, so its result is returned as is.
        return remaining.evaluateOne(p).evaluate(p, remaining);
    }

    @Override
    public Object clone() {
        // A fresh instance serves as a copy because the id is fixed and every field starts from a
        // constant.
        return new DelegatingRule();
    }

    @Override
    public ExpressionList evaluateAll(ParseContext p) throws ParseFailureException {
        // Evaluation with no tokens is passed to the next element the context supplies.
        return p.evaluateOneTerm().evaluateAll(p);
    }

    public String encodedLabel = "UHJlZmVyZW5jZXM=";

    public String encodedKind = "U3RhdGlzdGlj";
}
