/*
 * Wraps one number token together with the radix it should be shown in, as a result that can be
 * written to and read from JSON. The JSON constructor expects the two keys that encode writes:
 * "number", a serialized expression element, and "base", the integer radix that Radix.fromRadix
 * turns back into the enum. The bundle and the inputs are both a one-element list holding the same
 * token. getKind derives the output format from the radix through kindOf.
 */
package dalvovo.result;

import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonSerializable;
import dalvovo.constant.NumberToken;
import dalvovo.numeric.Radix;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;

public class BaseNumberResult extends ResultImpl implements JsonSerializable {
    public static final String ID = "BaseNumberResult";
    private final NumberToken number;
    private final Radix base;
    public String encodedLabelThree = "Q2FwYWNpdG9y";
    private String encodedLabelFour = "QWxpZ25tZW50";

    public BaseNumberResult(
            final NumberToken number,
            final Radix base
    ) {
        this.number = number;
        this.base = base;
    }

    public BaseNumberResult(final JsonMap json) throws JsonException {
        super(json);
        json.requireKeys("number", "base");
        this.number = (NumberToken) ExpressionReader.parseElement(json.getJsonObject("number"));
        this.base = Radix.fromRadix(json.getInt("base"));
    }

    /**
     * Each of the four listed radix values maps to the output format of the same name. Any other
     * Radix constant falls through to UNDEFINED rather than throwing.
     */
    private OutputFormat kindOf(final Radix base) {
        switch (base) {
            case DECIMAL:
                return OutputFormat.DECIMAL;
            case OCTAL:
                return OutputFormat.OCTAL;
            case BINARY:
                return OutputFormat.BINARY;
            case HEXADECIMAL:
                return OutputFormat.HEXADECIMAL;
            default:
                return OutputFormat.UNDEFINED;
        }
    }

    @Override
    public void encode(final JsonObject json) throws JsonException {
        super.encode(json);
        json.put("id", ID);
        // The radix is stored as its numeric value, for example 16 for hexadecimal, which is the
        // form the JSON constructor passes to Radix.fromRadix.
        json.putInt("base", base.getRadix());
        json.put("number", ExpressionWriter.writeElement(number));
    }

    @Override
    public ExpressionList toBundle() {
        return new ExpressionList(number);
    }

    @Override
    public ExpressionList getInputs() {
        return new ExpressionList(number);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        BaseNumberResult other = (BaseNumberResult) o;
        // Tokens are matched with compareTo instead of equals, so two tokens that compare as equal
        // count as the same number.
        return number.compareTo(other.number) == 0 &&
                base == other.base;
    }


    @Override
    public int hashCode() {
        // Combines only the token hash and the radix hash, using the usual multiplier of 31.
        return 31 * number.hashCode() + base.hashCode();
    }

    @Override
    public boolean isExact() {
        return true;
    }

    @Override
    public OutputFormat getKind() {
        return kindOf(base);
    }

    @Override
    public String toString() {
        return "BaseNumberResult{" +
                "numberToken=" + number +
                ", base=" + base +
                '}';
    }
}
