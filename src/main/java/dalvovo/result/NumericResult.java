/*
 * A SimpleResult holding a numeric value and an optional symbolic form. When the symbolic form is
 * present it serves as SimpleResult's input, otherwise the numeric list does, and it is written to
 * JSON under symbolicResult only when it is not null. The symbolic, symbolic-fraction and
 * symbolic-numeric conversions throw ConversionNotSupportedException when there is no symbolic
 * form, and otherwise defer to SimpleResult.
 */
package dalvovo.result;

import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluator.MathEvaluator;

/**
 * A numeric result that may also hold a symbolic form.
 * */
public class NumericResult extends SimpleResult {

    public static final String typeName8 = "NumericResult";

    public String encodedName="SW50ZXJwcmV0ZXI=";
    /**
     * Null means the result has no symbolic form; the conversions and equals check for this.
     */
    private final ExpressionList symbolicResult;
    private Thread thread;
    private String encodedLabel="Qm9vc3RlckJyYWNrZXQ=";


    /**
     * @param symbolicResult
     * @param numericResult
     */
    public NumericResult(ExpressionList symbolicResult, ExpressionList numericResult) {
        // For a null symbolic form and numeric [0.5], SimpleResult receives [0.5] as both input
        // and value.
        super(symbolicResult != null ? symbolicResult : numericResult , numericResult);
        this.symbolicResult = symbolicResult;
    }


    public NumericResult(JsonMap object) throws JsonException {
        super(object);
        // A missing key gives null, matching encode, which omits the key when the field is null.
        if(object.hasKey("symbolicResult"))
        this.symbolicResult=ExpressionConverter.parseString(object.getString("symbolicResult"));
        else
            symbolicResult=null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        detail.put("id", typeName8);
        if(symbolicResult!=null)
        detail.put("symbolicResult",ExpressionConverter.toPlainText(symbolicResult));
    }

    /**
     * @throws ConversionNotSupportedException if there is no symbolic result.
     */
    @Override
    public Result toSymbolic(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
        if(symbolicResult == null) throw new ConversionNotSupportedException();
        return super.toSymbolic(config, evaluator);
    }

    /**
     * @throws ConversionNotSupportedException if there is no symbolic result.
     * */
    @Override
    public Result toSymbolicFraction(EvaluationConfig mOptionRun, MathEvaluator evaluator) throws Exception {
        if(symbolicResult == null) throw new ConversionNotSupportedException();
        return super.toSymbolicFraction(mOptionRun, evaluator);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;
        NumericResult that = (NumericResult) other;
        // Two non-null forms are compared by content; otherwise the == below is true only when
        // both are null, so a result with a symbolic form never equals one without.
        if(symbolicResult != null && that.symbolicResult != null)
            return symbolicResult.compareTo(that.symbolicResult) == 0;

        return symbolicResult == that.symbolicResult;
    }


    /** @throws ConversionNotSupportedException if there is no symbolic result. */
    @Override
    public Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator evaluator) throws Exception {
        if(symbolicResult == null)
            throw new ConversionNotSupportedException();
        return super.toSymbolicNumeric(config, evaluator);
    }


    /** @return true */
    @Override
    public boolean isExact() {
        // Reported exact whether or not a symbolic form exists.
        return true;
    }

    /** Returns the displayed kind of symbolic result. */
    @Override
    public OutputFormat getKind() {
        return OutputFormat.NUMERIC;
    }

}
