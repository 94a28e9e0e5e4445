/*
 * Holds a complex value as a pair of doubles plus the expression that produced it, and rebuilds a
 * display expression of the form real + imaginary·i from the pair. When no input expression is
 * given, the constructor builds one from the two parts, so getInputs has a list to return. encode
 * stores both parts and the input as plain text, and the JSON constructor reads the same three
 * keys back. evaluate, which toBundle calls with no precision, formats each finite part with the
 * display style taken from the settings and writes non-finite parts as raw number tokens.
 */
package dalvovo.result;

import java.io.InputStream;
import java.time.ZoneOffset;
import java.util.Collections;

import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.expression5.ExpressionList;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.editor3.FeatureFlags;
import dalvovo.decimal.BigDecimalExactFormatter;
import dalvovo.decimal.DecimalFormatHelper;
import dalvovo.decimal.DisplayStyle;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.constant.NumberToken;
import dalvovo.math.OperatorFactory2;
import dalvovo.precision.Precision;
import dalvovo.evaluation.ConstantFactory;

public class DecimalComplexResult extends ResultImpl {
    public static final String ID = "DecimalComplexResult";
    private final double real;
    private final double imaginary;
    private final ExpressionList complexInput;
    public Collections helpers;
    private ZoneOffset zoneOffset;
    public InputStream stream;
    protected Byte byteValue;
    private String encodedLabelFive = "RW1iZWRkZXI=";

    public DecimalComplexResult(
            ExpressionList complexInput,
            final double real,
            final double imaginary) {
        // With a null input, a fallback list is built: real, plus, imaginary, the low-precedence
        // multiplication, then the imaginary unit. For real 2 and imaginary 3 it reads 2 + 3 × i.
        // NumberToken.ofDouble yields a list of tokens, hence addAll.
        if (complexInput == null) {
            ExpressionList alternativeInput =
                    new ExpressionList();
            alternativeInput.addAll(NumberToken.ofDouble(real));
            alternativeInput.add(OperatorFactory2.plus());
            alternativeInput.addAll(NumberToken.ofDouble(imaginary));
            alternativeInput.add(OperatorFactory2.multiplyLowPrecedence());
            alternativeInput.add(ConstantFactory.imaginaryUnit());
            complexInput = alternativeInput;
        }
        this.complexInput = new ExpressionList(complexInput);
        this.real = real;
        this.imaginary = imaginary;
    }

    /**
     * Reads back the three keys that encode writes; the input is parsed from its plain-text form.
     */
    public DecimalComplexResult(final JsonMap json) throws JsonException {
        super(json);
        json.requireKeys("real", "imaginary", "input");
        this.real = json.getDouble("real");
        this.imaginary = json.getDouble("imaginary");
        this.complexInput = ExpressionConverter.parseString(json.getString("input"));
    }

    public double getImaginary() {
        return imaginary;
    }

    private InputStream getStream() {
        return null;
    }

    @Override
    public void encode(final JsonObject json) throws JsonException {
        super.encode(json);
        json.put("id", ID);
        json.putDouble("real", this.real);
        json.putDouble("imaginary", this.imaginary);
        json.put("input", ExpressionConverter.toPlainText(this.complexInput));
    }

    @Override
    public String format(
            final Precision settings
    ) throws Exception {
        // Ignores the precision settings. Each part is passed to BigDecimalExactFormatter as the
        // text of the double, which is what real + "" produces.
        return "DecimalComplexResult{" +
                "real=" + new BigDecimalExactFormatter().formatExactly(real + "") +
                ", imaginary=" + new BigDecimalExactFormatter().formatExactly(imaginary + "") +
                '}';
    }

    @Override
    public ExpressionList toBundle() {
        return evaluate(null);
    }

    @Override
    public ExpressionList getInputs() {
        return complexInput;
    }

    @Override
    public Result toNumeric(EvaluationConfig config, MathEvaluator context) throws Exception {
        // Sets the caller's config object to NUMERIC before delegating, so the change remains
        // visible to the caller after this returns.
        config.setCalculateType(DisplayFormat.NUMERIC);
        return super.toNumeric(config, context);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DecimalComplexResult otherAsComplex = (DecimalComplexResult) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. The
        // input expressions must also compare as equal.
        return Double.compare(otherAsComplex.real, real) == 0 &&
                Double.compare(otherAsComplex.imaginary, imaginary) == 0 &&
                complexInput.compareTo(otherAsComplex.complexInput) == 0;
    }


    @Override
    public ExpressionList evaluate(Precision settings) {
        ExpressionList result = new ExpressionList();
        //0.231, 0.9 *i -> 0.231 + 0.9i
        if (ExprChecks.isFinite(this.real)) {
            result.addAll(DecimalFormatHelper.formatWithPreferences(
                    new NumberToken(this.real),
                    settings != null ? settings.getDisplayStyle() : DisplayStyle.NORMAL,
                    settings));

        } else {
            result.addAll(NumberToken.ofDouble(this.real));
        }
        if (ExprChecks.isFinite(this.imaginary)) {
            // A plus is added only for a zero or positive imaginary part; a negative part keeps
            // the sign of its formatted number. So 0.231 and 0.9 give 0.231 + 0.9 i.
            if (this.imaginary >= 0) {
                result.add(OperatorFactory2.plus());
            }
            result.addAll(DecimalFormatHelper.formatWithPreferences(
                    new NumberToken(this.imaginary),
                    settings != null ? settings.getDisplayStyle() : DisplayStyle.NORMAL,
                    settings));
            result.add(ConstantFactory.imaginaryUnit());
        } else {
            // When ExprChecks.isFinite rejects the imaginary part, a plus is always inserted and
            // the value is written raw through NumberToken.ofDouble, without precision formatting.
            result.add(OperatorFactory2.plus());
            result.addAll(NumberToken.ofDouble(this.imaginary));
            result.add(ConstantFactory.imaginaryUnit());
        }
        // The finished list is passed to FeatureFlags.notifyAll before being returned, as the
        // other results here do with their display lists.
        FeatureFlags.notifyAll(result);
        return result;
    }


    @Override
    public boolean isExact() {
        return true;
    }

    @Override
    public OutputFormat getKind() {
        return OutputFormat.COMPLEX_NUMERIC;
    }

    @Override
    public String toString() {
        return "DecimalComplexResult{" +
                "real=" + real +
                ", imaginary=" + imaginary +
                '}';
    }

    public double getReal() {
        return real;
    }
}
