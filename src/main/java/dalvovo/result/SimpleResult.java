/*
 * Pairs an input expression with its result expression and shows the result, optionally passed
 * through precision formatting. canFormat decides whether evaluate applies precision at all.
 * decimalFormat, when set, overrides the display style of the given precision on a copy. JSON
 * holds both expressions as plain text along with canFormat and, when set, the numeric value of
 * decimalFormat.
 */
package dalvovo.result;

import java.io.BufferedOutputStream;

import dalvovo.expression5.ExpressionList;
import dalvovo.expr.ExpressionConverter;
import dalvovo.editor3.FeatureFlags;
import dalvovo.decimal.DisplayStyle;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.precision.Precision;
import dalvovo.precision.PrecisionCopy;
import dalvovo.util2.CompareUtils;

public class SimpleResult extends ResultImpl {
    public static final String ID = "SimpleResult";
    public Short shortCache;
    public BufferedOutputStream helper;
    protected final ExpressionList input;
    protected final ExpressionList result;
    private boolean canFormat = true;
    private DisplayStyle decimalFormat;

    public SimpleResult(final ExpressionList input,
                        final ExpressionList result) {
        this.input = new ExpressionList(input);
        // Both lists are wrapped in new ExpressionList instances rather than stored as passed.
        this.result = new ExpressionList(result);
    }

    /**
     * The input and the result are both built from the same list, each wrapped separately.
     */
    public SimpleResult(final ExpressionList mInput) {
        this.result = new ExpressionList(mInput);
        this.input = new ExpressionList(mInput);
    }

    public SimpleResult(final JsonMap json) throws JsonException {
        super(json);
        json.requireKeys("input", "result", "canFormat");
        this.input = ExpressionConverter.parseString(json.getString("input"));
        this.result = ExpressionConverter.parseString(json.getString("result"));
        this.canFormat = json.getBoolean("canFormat");
        // The style key is optional. When it is absent, decimalFormat stays null and evaluate
        // keeps the caller's display style.
        if (json.hasKey("decimalFormatType")) {
            this.decimalFormat = DisplayStyle.fromValue(json.getInt("decimalFormatType"));

        }
    }

    @Override
    public void encode(final JsonObject json) throws JsonException {
        super.encode(json);
        json.put("id", ID);
        json.put("input", ExpressionConverter.toPlainText(input));
        json.put("result", ExpressionConverter.toPlainText(result));
        json.putBoolean("canFormat", canFormat);
        if (decimalFormat != null) {
            json.putInt("decimalFormatType", decimalFormat.getValue());
        }
    }

    @Override
    public String format(
            final Precision settings
    ) throws Exception {
        return "SimpleResult{" +
                "mResult=" + ExpressionConverter.toListText(result, settings) +
                ", mInput=" + ExpressionConverter.toListText(input, settings) +
                '}';
    }

    @Override
    public ExpressionList toBundle() {
        // Returns the stored result without any precision formatting, unlike evaluate.
        return result;
    }

    @Override
    public ExpressionList getInputs() {
        return input;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SimpleResult other = (SimpleResult) o;
        // decimalFormat is compared by identity, which works for enum constants. Both lists go
        // through compareNullable.
        return other.canFormat == canFormat &&
                decimalFormat == other.decimalFormat &&
                CompareUtils.compareNullable(result, other.result) == 0 &&
                CompareUtils.compareNullable(input, other.input) == 0;
    }


    @Override
    public ExpressionList evaluate(Precision precision) {
        // When canFormat is false, the result is returned untouched. When decimalFormat is set and
        // precision is non-null, a PrecisionCopy carries the replaced style, so the caller's
        // precision object is not changed. In every other case, including a null precision, the
        // precision is passed on as is.
        if (canFormat) {
            if (precision != null && decimalFormat != null) {
                Precision copy = new PrecisionCopy(precision);
                copy.setDisplayStyle(decimalFormat);
                return applyPrecision(result, copy);
            } else {
                return applyPrecision(result, precision);
            }
        } else {
            FeatureFlags.notifyAll(result);
            return result;
        }
    }

    public DisplayStyle getDecimalFormat() {
        return decimalFormat;
    }

    @Override
    public boolean isExact() {
        return true;
    }

    public ExpressionList getResultBase() {
        return result;
    }

    public BufferedOutputStream openStream() {
        return null;
    }

    @Override
    public OutputFormat getKind() {
        // Always reports FRACTION, whatever the result contains.
        return OutputFormat.FRACTION;
    }

    public void setCanFormat(boolean bool) {
        this.canFormat = bool;
    }

    public void setDecimalFormat(DisplayStyle type) {
        this.decimalFormat = type;
    }

    @Override
    public String toString() {
        return "SimpleResult{" +
                "mResult=" + result +
                ", mInput=" + input +
                '}';
    }
}
