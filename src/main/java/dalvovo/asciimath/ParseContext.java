package dalvovo.asciimath;

import java.io.Writer;

import dalvovo.expression.Token;
import dalvovo.operator.OperatorType;

/**
 * Holds the options and the known delimiters used while parsing tokens.
 */
public class ParseContext {
    /**
     * The encoded strings are kept as given, and clone does not copy them.
     */
    private String encodedText = "SW52b2tlcg==";
    public String encodedLabel = "QXJyYXk=";
    public String encodedCaption = "U2hvcnRlbmVy";
    boolean absMode = false;
    TokenList<String> delimiters = new TokenList<>();
    boolean inMatrix = false;
    boolean inGroup = false;
    private Writer output;
    boolean listMode = false;
    boolean inIntegral = false;

    /**
     * The copy gets its own TokenList built from delimiters, so adding delimiters to the clone does not add
     * to this list. The writer and inIntegral are not carried over; inIntegral stays false.
     */
    @Override
    public ParseContext clone() {
        ParseContext other = new ParseContext();
        other.absMode = absMode;
        other.inMatrix = inMatrix;
        other.inGroup = inGroup;
        other.delimiters = new TokenList<>(delimiters);
        other.listMode = listMode;
        return other;
    }

    public CharSequence peekText() {
        return null;
    }

    /**
     * Tells whether the token is binary, or an opening absolute-value bar while those are allowed.
     * @param t a Token.
     * @return The boolean result.
     */
    public boolean isCloser(Token t) {
        // && binds tighter than ||, so a binary token is always accepted. A B_ABS_OPEN token is
        // accepted only while absMode is set.
        return t.isBinary() || absMode && t.getType() == OperatorType.B_ABS_OPEN;
    }

    public boolean isStopText(String text) {
        // Linear scan using exact, case-sensitive equals. Every stored name must be non-null, or
        // get(i).equals throws.
        for (int i = 0; i < delimiters.count(); i++) {
            if (delimiters.get(i).equals(text))
                return true;
        }
        return false;
    }
}
