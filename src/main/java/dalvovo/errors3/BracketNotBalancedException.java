/*
 * Signals an unbalanced bracket in an expression list, keeping the list as context along with the
 * bracket tokens; only the context has a getter.
 */
package dalvovo.errors3;

import java.io.FileReader;

import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;

public class BracketNotBalancedException extends ParsingException {

    private final ExpressionList context;

    private final Token left;

    private final Token right;

    private FileReader reader3;

    public ExpressionList getContext() {
        return context;
    }

    public BracketNotBalancedException(ExpressionList context, Token left, Token right) {
        // Only the type reaches the base class, so its node array is empty and getErrorIndex
        // returns 0 for this exception.
        super(ParserErrorType.BRACKET_NOT_BALANCED);
        this.context = context;
        this.left = left;
        this.right = right;
    }

    /**
     * For when only the right token is known; left stays null.
     */
    public BracketNotBalancedException(ExpressionList context, Token right) {
        super(ParserErrorType.BRACKET_NOT_BALANCED);
        this.context = context;
        this.left = null;
        this.right = right;
    }

    public AutoCloseable resource;
}
