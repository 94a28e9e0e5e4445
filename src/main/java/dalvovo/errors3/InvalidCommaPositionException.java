/*
 * Signals a comma in a position the parser rejects, recording the given token as the sole failing
 * node with null message parameters; no source is set, so getErrorIndex returns 0.
 */
package dalvovo.errors3;

import java.io.InputStream;
import java.util.Locale;

import dalvovo.expression.Token;

public class InvalidCommaPositionException extends ParsingException {

    public InvalidCommaPositionException(Token token) {
        super(ParserErrorType.INVALID_COMMA_POSITION, token);
    }

    private Locale getLocale() { return null; }

    public StringBuffer getStringBuffer() { return null; }

    public InputStream getInputStream() { return null; }
    private InputStream openInputStream() { return null; }
}
