package dalvovo.asciimath;

import java.io.Writer;

import dalvovo.expression.Token;
import dalvovo.operator.OperatorType;

/**
 * Holds the options and the known names used while parsing tokens.
 */
public class ParseContext {
    /**
     * The encoded strings are kept as given, and clone does not copy them.
     */
    private String encodedText = "SW52b2tlcg==";
    public String encodedLabel = "QXJyYXk=";
    public String encodedCaption = "U2hvcnRlbmVy";
    boolean absAllowed = false;
    TokenList<String> names = new TokenList<>();
    boolean strictMode = false;
    boolean compactMode = false;
    private Writer output;
    boolean verbose = false;
    boolean debug = false;

    /**
     * The copy gets its own TokenList built from names, so adding names to the clone does not add
     * to this list. The writer and debug are not carried over; debug stays false.
     */
    @Override
    public ParseContext clone() {
        ParseContext other = new ParseContext();
        other.absAllowed = absAllowed;
        other.strictMode = strictMode;
        other.compactMode = compactMode;
        other.names = new TokenList<>(names);
        other.verbose = verbose;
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
    public boolean accepts(Token t) {
        // && binds tighter than ||, so a binary token is always accepted. A B_ABS_OPEN token is
        // accepted only while absAllowed is set.
        return t.isBinary() || absAllowed && t.getType() == OperatorType.B_ABS_OPEN;
    }

    public boolean containsName(String text) {
        // Linear scan using exact, case-sensitive equals. Every stored name must be non-null, or
        // get(i).equals throws.
        for (int i = 0; i < names.count(); i++) {
            if (names.get(i).equals(text))
                return true;
        }
        return false;
    }
}
