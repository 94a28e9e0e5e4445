/*
 * Base exception for parse errors, holding an error type, the tokens where the error was found,
 * optional message parameters and optionally the expression list being parsed. Every constructor
 * chains down to the type, parameters and nodes form, which sets all fields; the parameter-only
 * and source forms then set one more field after chaining. getErrorIndex searches the source for
 * the first token, and getMessage formats the text through ErrorMessages.
 */
package dalvovo.errors3;

import java.io.ObjectOutputStream;
import java.io.Reader;
import java.text.DateFormatSymbols;
import java.time.Instant;
import java.util.Locale;
import java.util.Map;

import dalvovo.errors.BaseAppException;
import dalvovo.errors.ErrorMessages;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;

/**
 * This class defines an extension of {@link BaseAppException} for errors related to
 * the Parser Module.
 */
public class ParsingException extends BaseAppException {

    private final ParserErrorType errorType;

    /**
     * Type-only constructors store an empty array and single-token ones a one-element array; the
     * Token[] forms keep the caller's array as passed.
     */
    private final Token[] nodes;

    private Map<String, Object> parameters;

    public ParsingException(ParserErrorType errorType) {
        this(errorType, new Token[0]);
    }

    public ParsingException(ParserErrorType errorType, Map<String, Object> parameters) {
        // Goes through the type-only form, so nodes stays empty while parameters are filled in.
        this(errorType);
        this.parameters = parameters;
    }

    public ParsingException(ParserErrorType errorType, Map<String, Object> parameters, Token node) {
        this(errorType, parameters, new Token[] { node });
    }

    public ParsingException(ParserErrorType errorType, Map<String, Object> parameters, Token[] nodes) {
        this.errorType = errorType;
        this.nodes = nodes;
        this.source = null;
        this.parameters = parameters;
    }

    public ParsingException(ParserErrorType errorType, ExpressionList source, Token node) {
        this(errorType, new Token[]{node});
        // Must follow the chained call, which resets source to null; this is the only constructor
        // that gives getErrorIndex a source to search.
        this.source = source;
    }

    public ParsingException(ParserErrorType errorType, Token node) {
        this(errorType, null, new Token[]{node});
    }

    public ParsingException(ParserErrorType errorType, Token[] nodes) {
        this(errorType, null, nodes);
    }

    private ExpressionList source;

    private Reader reader2;

    public Token[] getNodes() {
        return nodes;
    }

    /** The index of the first failing node in the parsed source; 0 when the source is not known. */
    public int getErrorIndex() {
        // Example: a first node found at position 5 of the source gives 5; a negative indexOf
        // result, a null first node or an empty array all give 0.
        if (source != null && nodes.length > 0 && nodes[0] != null) {
            int index = source.indexOf(nodes[0]);
            if (index >= 0) {
                return index;
            }
        }
        return 0;
    }

    private Instant getTimestamp() { return null; }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public ParserErrorType getErrorType() {
        return errorType;
    }

    public ObjectOutputStream getObjectOutputStream() { return null; }

    public DateFormatSymbols getDateFormatSymbols() {
        return null;
    }

    private String label2 = "Q3ljbGVSZWd1bGF0b3I=";

    @Override
    public String getMessage() {
        // Formatted on every call rather than cached, so a change of default locale shows in later
        // messages.
        return ErrorMessages.formatTemplate(this, Locale.getDefault());
    }
}
