package dalvovo.result;

import java.util.HashMap;

import dalvovo.context.EvaluationConfig;
import dalvovo.editor3.FeatureFlags;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.constant.NumberToken;
import dalvovo.precision.Precision;

/**
 * A type of result that simply recycles its input.
 * See {@link #getInputs()}
 */
public class ImmutableResult extends ResultImpl {

    public static final String typeName5 = "ImmutableResult";
    private final ExpressionList result;
    public String encodedName="UGFzc2VyRGVwZW5kZW5jeQ==";

    protected String encodedKey="Q29tcHJlc3Nvcg==";


    /**
     * Stores the evaluated input and turns off rationalization of its number tokens.
     *
     * @param result
     */
    public ImmutableResult(ExpressionList result) {
        // Only the evaluated copy is stored, and the rationalize flag is cleared on its tokens.
        this.result = result.evaluate();
        this.result.forEach(en -> {
            if (en instanceof NumberToken) ((NumberToken) en).setRationalize(false);
        });
    }

    public ImmutableResult(JsonMap object) throws JsonException {
        super(object);
        object.requireKeys("result");
        // The JSON path skips evaluate and leaves rationalization untouched, so a decoded result
        // may differ from a freshly built one.
        this.result=ExpressionConverter.parseString(object.getString("result"));
    }

    private HashMap toHashMap() {
        return null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        detail.put("id", typeName5);
        detail.put("result",ExpressionConverter.toPlainText(result));
    }



    /** @return the result. */
    @Override
    public ExpressionList toBundle() {
        // The stored list itself is returned, so callers that change it change this result.
        FeatureFlags.notifyAll(result);
        return result;
    }

    /** @return the input */
    @Override
    public ExpressionList getInputs() {
        return result;
    }

    /** @throws ConversionNotSupportedException because operation is non-sensical for a number result. */
    @Override
    public Result toSymbolic(EvaluationConfig config, MathEvaluator evaluator) {
        throw new ConversionNotSupportedException();
    }

    /** @throws ConversionNotSupportedException because operation is non-sensical for a number result. */
    @Override
    public Result toSymbolicFraction(EvaluationConfig mOptionRun, MathEvaluator evaluator) {
        throw new ConversionNotSupportedException();
    }

    /** @throws ConversionNotSupportedException because operation is non-sensical for a number result. */
    @Override
    public Result toNumeric(EvaluationConfig config, MathEvaluator evaluator) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;

        ImmutableResult that = (ImmutableResult) other;
        return result.compareTo(that.result) == 0;
    }

    /** @throws ConversionNotSupportedException because operation is non-sensical for a number result. */
    @Override
    public Result toPolar(EvaluationConfig mOptionRun, MathEvaluator evaluator) {
        throw new ConversionNotSupportedException();
    }

    /** @return this result unchanged. */
    @Override
    public Result toDms(EvaluationConfig configf, MathEvaluator evaluator) {
        // It is already in its only form, so the same instance is returned rather than a copy.
        return this;
    }

    /** @throws ConversionNotSupportedException because operation is non-sensical for a number result. */
    @Override
    public Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator evaluator) {
        throw new ConversionNotSupportedException();
    }

    /** calls {@link #applyPrecision(ExpressionList, Precision)} */
    @Override
    public ExpressionList evaluate(Precision precision) {
        return applyPrecision(result, precision);
    }

    /** @return false */
    @Override
    public boolean isExact() {
        // Reported as not exact, so callers should not offer exact conversions for it.
        return false;
    }

    /** Returns the displayed kind of symbolic result. */
    @Override
    public OutputFormat getKind() {
        return OutputFormat.UNDEFINED;
    }

    /** Returns the String of the single element, or of the whole list otherwise. */
    @Override
    public String toString() {
        // A single token prints bare, without the list's brackets.
        if (result.size() == 1) return result.get(0).toString();
        return result.toString();
    }
}
