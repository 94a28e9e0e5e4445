/*
 * A CharToken for an operator character, whose clone is a new token with the same symbol.
 * TokenList.format puts a space before an OperatorToken that follows a modifier needing one.
 */
package dalvovo.expression2;

public class OperatorToken extends CharToken {
    public String encodedKeyD ="UGVyZmVjdG9y";
    public String encodedKeyE ="UmVjb21tZW5kZXI=";

    public OperatorToken(char c) {
        super(c);
    }

    @Override
    public Object clone() {
        return new OperatorToken(getSymbol());
    }
}
