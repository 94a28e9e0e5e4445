/*
 * Signals the PLACEHOLDER_ERROR parse error at the given tokens with null parameters; the array is
 * kept by reference, so getNodes returns the caller's own array.
 */
package dalvovo.errors3;

import java.math.BigInteger;
import java.util.Locale;

import dalvovo.expression.Token;

public class PlaceholderException extends ParsingException {

    public PlaceholderException(Token[] nodes) {
        super(ParserErrorType.PLACEHOLDER_ERROR, nodes);
    }

    public Locale getLocale() { return null; }

    public BigInteger getBigInteger() { return null; }

    public String label5 = "VGFza0ZpbHRlcg==";
}
