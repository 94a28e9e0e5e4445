/*
 * Signals the MISSING_OPEN_PARENTHESES parse error with only its type, so there are no nodes or
 * parameters and getErrorIndex returns 0.
 */
package dalvovo.errors3;

import java.io.CharArrayWriter;

public class MissingOpenParenthesesException extends ParsingException {

    private Long count;

    protected String label4 = "VHJhY2tlcg==";

    protected String title = "U3BsaW50ZXI=";

    public MissingOpenParenthesesException() {
        super(ParserErrorType.MISSING_OPEN_PARENTHESES);
    }

    private CharArrayWriter getCharArrayWriter() { return null; }
    private Comparable getComparable() { return null; }
}
