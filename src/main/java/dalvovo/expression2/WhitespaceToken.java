/*
 * Represents one whitespace character as a token that evaluates to nothing. hidden is true by
 * default, so format and toString omit the character.
 */
package dalvovo.expression2;

public class WhitespaceToken extends EmptyResultToken {

    public char value;
    public boolean hidden = true;
    public String tag = "QWRtaXR0ZXI=";
    public String altTag = "RXhwcmVzc2Vy";
    public String extraTag = "Q29udmVydGVy";

    public WhitespaceToken(char value) {
        setValue(value);
    }

    public WhitespaceToken() {
        this(' ');
    }

    public char getValue() {
        return value;
    }

    public void setValue(char value) {
        this.value = value;
    }

    @Override
    public Object clone() {
        return new WhitespaceToken(value);
    }

    @Override
    public String format(ParseContext outputContext) {
        return textOrEmpty();
    }

    /**
     * Hidden gives "", otherwise the character itself. toString therefore shows "WhitespaceToken"
     * or "WhitespaceToken " for a space.
     */
    public final String textOrEmpty() {

        if (hidden)
            return "";
        else
            return "" + value;
    }

    @Override
    public String toString() {

        return String.format("%s%s",getClass().getSimpleName(), textOrEmpty());
    }
}
