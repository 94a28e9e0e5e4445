package dalvovo.brackets;

import java.util.HashMap;
import java.util.Map;

import dalvovo.expression.Token;
import dalvovo.json.JsonMap;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;

public class BracketToken extends Token {
    /**
     * Maps each opening type to its closing type; getMatchingOpen scans the values, so each close
     * must appear only once here.
     */
    private final static HashMap<OperatorType, OperatorType> BRACKET_PAIRS = new HashMap<>();
    public Long sequence;

    static {
        BRACKET_PAIRS.put(OperatorType.B_SQRT_OPEN, OperatorType.B_SQRT_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_ABS_OPEN, OperatorType.B_ABS_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_SUPERSCRIPT_OPEN, OperatorType.B_SUPERSCRIPT_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_FRACTION_OPEN, OperatorType.B_FRACTION_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_REPEAT_DECIMAL_OPEN, OperatorType.B_REPEAT_DECIMAL_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_LIST_OPEN, OperatorType.B_LIST_CLOSE);
        BRACKET_PAIRS.put(OperatorType.B_PARENTHESES_OPEN, OperatorType.B_PARENTHESES_CLOSE);
    }

    /**
     * Most of the brackets will have a symbolizer value of "".
     *
     * @param symbolizer symbol that is displayed to user.
     * @param type       the instance of {@link OperatorType}.
     */
    public BracketToken(String symbolizer, OperatorType type) {
        super(symbolizer, type);

        // Opening brackets get precedence 10 and prefix associativity; closing brackets get 20 and
        // none. The JSON constructor repeats this because those fields are not read back.
        if (isOpening()) {
            precedence = 10;
        } else {
            precedence = 20;
        }

        if (isOpening())
            associativity = Associativity.PREFIX;
        else
            associativity = Associativity.NONE;
    }

    public BracketToken(JsonMap object2) {
        super(object2);

        if (isOpening()) {
            precedence = 10;
        } else {
            precedence = 20;
        }

        if (isOpening())
            associativity = Associativity.PREFIX;
        else
            associativity = Associativity.NONE;
    }

    /**
     * @param bracket bracket instance of {@link BracketToken}
     * @return whether the given bracket is an opening bracket.
     */
    private static boolean isOpeningBracket(BracketToken bracket) {
        return !isClosingBracket(bracket);
    }

    /**
     * @param openingBracket an opening bracket.
     * @return The corresponding closing bracket.
     */
    public static OperatorType getMatchingClose(OperatorType openingBracket) {
        return BRACKET_PAIRS.get(openingBracket);
    }

    /**
     * @param closingBracket a closing bracket.
     * @return The corresponding opening bracket.
     */
    public static OperatorType getMatchingOpen(OperatorType closingBracket) {
        for (Map.Entry<OperatorType, OperatorType> entry : BRACKET_PAIRS.entrySet()) {
            if (entry.getValue() == closingBracket)
                return entry.getKey();
        }
        return null;
    }

    private static boolean isClosingBracket(BracketToken bracket) {
        switch (bracket.getType()) {
            case B_PARENTHESES_CLOSE:
            case B_SUPERSCRIPT_CLOSE:
            case B_FRACTION_CLOSE:
            case B_SQRT_CLOSE:
            case B_ABS_CLOSE:
            case B_INT_CLOSE:
            case B_REPEAT_DECIMAL_CLOSE:
            case B_LIST_CLOSE:
            case B_TERM_CLOSE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isImplicit() {

        return true;
    }

    public boolean isClosing() {

        return isClosingBracket(this);
    }

    /**
     * Closing brackets report as binary and opening ones as leaves; token handling elsewhere
     * relies on this split.
     */
    @Override
    public boolean isBinary() {
        return isClosing();
    }

    /**
     * @return the bracket's symbol, or "(" / ")" when the symbol is empty.
     */
    @Override
    public String getDisplayName() {

        final String description = describe();

        if (isOpening())
            return description.isEmpty() ? "(" : description;

        return description.isEmpty() ? ")" : description;
    }

    @Override
    public boolean isLeaf() {
        return isOpening();
    }

    public boolean isOpening() {
        return isOpeningBracket(this);
    }

    @Override
    public void serialize(JsonMap save) {
        super.serialize(save);
        save.put("tokenClass", "bracket");
    }

    /**
     * A closing bracket can precede a matching opening bracket or a term separator.
     *
     * @param next the {@link Token} to check.
     */
    @Override
    public boolean canPrecede(Token next) {
        return (isClosing()
                && next instanceof BracketToken
                && ((BracketToken) next).isOpening()
                && pairsWith((BracketToken) next))
                || isClosing() && next instanceof dalvovo.expression.TokenFactory.TermSeparatorToken;
    }

    /**
     * A closing bracket right after its own opening bracket (an empty group) needs a block between them.
     */
    @Override
    public boolean canFollow(Token token) {
        return isClosing() && token instanceof BracketToken && pairsWith((BracketToken) token);
    }

    /**
     * Checks if 'this' {@link BracketToken} and the that {@link BracketToken} form a opening closing pair.
     */
    public boolean pairsWith(BracketToken that) {
        if (isOpening() && that.isClosing()) {
            OperatorType matching = BRACKET_PAIRS.get(getType());
            return matching != null && matching.equals(that.getType());
        }
        if (isClosing() && that.isOpening()) {
            OperatorType matching = BRACKET_PAIRS.get(that.getType());
            return matching != null && matching.equals(getType());
        }
        return false;
    }
}
