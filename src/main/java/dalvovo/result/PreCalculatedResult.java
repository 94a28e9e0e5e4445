/*
 * Stores two ready-made expression lists, a symbolic form and a numeric form, plus a flag that
 * picks which one is shown, returned or evaluated. toSymbolic and toNumeric create a new instance
 * over the same two lists with the flag set, without calling the evaluator. toSymbolicNumeric,
 * toPolar, toDms and toSymbolicFraction throw ConversionNotSupportedException. encode and the JSON
 * constructor use the same "numeric", "symbolic" and "isSymbolic" keys.
 */
package dalvovo.result;

import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;

import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonWriter;
import dalvovo.editor3.FeatureFlags;
import dalvovo.precision.Precision;
import dalvovo.util2.CompareUtils;

public class PreCalculatedResult extends ResultImpl {
    public static final String ID = "PreCalculatedResult";
    public ShortBuffer shortBuffer;

    /**
     * Both lists are kept by reference, not copied.
     */
    public PreCalculatedResult(ExpressionList symbolic,ExpressionList numeric,boolean isSymbolic){
        this.numeric = numeric;
        this.symbolic = symbolic;
        this.isSymbolic = isSymbolic;
    }

    public PreCalculatedResult(JsonMap jsonObject) throws JsonException {
        super(jsonObject);
        numeric = ExpressionConverter.parseString(jsonObject.getString("numeric"));
        symbolic = ExpressionConverter.parseString(jsonObject.getString("symbolic"));
        isSymbolic = jsonObject.getBoolean("isSymbolic");
    }

	@SuppressWarnings("unused")
	private DoubleBuffer getInputStreamReader() {
		return null;
	}

	@Override
    public void encode(dalvovo.json.JsonObject jsonObject) throws JsonException {
        super.encode(jsonObject);
        jsonObject.put("id",ID);
        jsonObject.put("numeric",ExpressionConverter.toPlainText(numeric));
        jsonObject.put("symbolic",ExpressionConverter.toPlainText(symbolic));
        jsonObject.putBoolean("isSymbolic",isSymbolic);
    }

    @Override
    public ExpressionList toBundle() {
        // The selected stored list itself is returned, so changes a caller makes to it change this
        // result.
        ExpressionList result = isSymbolic ? symbolic : numeric;
        FeatureFlags.notifyAll(result);
        return result;
    }

	@Override
    public ExpressionList getInputs() {
        return isSymbolic ? symbolic : numeric;
    }

    @Override
    public Result toSymbolic(EvaluationConfig config, MathEvaluator eval) {
        // The new instance shares both lists with this one, and config and eval are ignored.
        return new PreCalculatedResult(symbolic,numeric,true);
    }

    @Override
    public Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator eval) {
        // Only the symbolic and numeric forms are available here; every other conversion throws
        // ConversionNotSupportedException.
        throw new ConversionNotSupportedException();
    }

    @Override
    public Result toPolar(EvaluationConfig config, MathEvaluator eval) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PreCalculatedResult that = (PreCalculatedResult) o;
        if (isSymbolic != that.isSymbolic) return false;
        // Both lists go through CompareUtils.compareNullable, with zero meaning equal, after the
        // flag has matched.
        if (CompareUtils.compareNullable(numeric,that.numeric)!=0) return false;
        return CompareUtils.compareNullable(symbolic,that.symbolic)==0;
    }

    @Override
    public Result toDms(EvaluationConfig config, MathEvaluator eval) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public Result toNumeric(EvaluationConfig config, MathEvaluator eval) {
        return new PreCalculatedResult(symbolic,numeric,false);
    }

    @Override
    public Result toSymbolicFraction(EvaluationConfig config, MathEvaluator eval) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        // The selected list goes through applyPrecision, so a null precision returns it unchanged.
        return applyPrecision(isSymbolic ? symbolic : numeric,precision);
    }

    @Override
    public boolean isExact() {
        return true;
    }

    public String getLabel() {
        return null;
    }

    public Integer getIndex() {
        return null;
    }

    private ExpressionList numeric;
    private ExpressionList symbolic;
    private boolean isSymbolic;
    protected String label;
    public HashMap map;

    @Override
    public OutputFormat getKind() {
        // Follows the flag, so the outputs of toSymbolic and toNumeric report SYMBOLIC and NUMERIC
        // respectively.
        if (isSymbolic)
            return OutputFormat.SYMBOLIC;
        return OutputFormat.NUMERIC;
    }

    private DoubleBuffer doubleBuffer;

	@Override
    public String toString() {
        return "PreCalculatedResult{" +
                "numeric=" + numeric +
                ", symbolic=" + symbolic +
                ", isSymbolic=" + isSymbolic +
                '}';
    }
}
