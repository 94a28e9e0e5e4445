/*
 * The contract shared by parse items. A term can be evaluated against the rest of an input list or
 * on its own against the context, formatted back to text, and cloned.
 */
package dalvovo.expression2;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression5.ExpressionList;

public interface Term extends Cloneable {
    ExpressionList evaluate(ParseContext ctxt, TokenList input) throws ParseFailureException;
    Object clone();
    String format(ParseContext ctxt);
    ExpressionList evaluateAll(ParseContext ctxt) throws ParseFailureException;
}
