/*
 * Lets a term rewrite itself into a token list, either on its own or while drawing on the tokens
 * that follow it.
 */
package dalvovo.expression2;

import dalvovo.texparser.ParseFailureException;

public interface Expandable {
    TokenList expand(ParseContext ctxt) throws ParseFailureException;
    TokenList expandWith(ParseContext ctxt, TokenList input) throws ParseFailureException;
}
