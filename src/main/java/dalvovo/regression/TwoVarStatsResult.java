/*
 * Wraps the sixteen values of a two-variable statistics run, held as a 1x16 matrix, and renders
 * them as a column of "label = value" equations. The matrix constructor enforces that shape, while
 * the JSON constructor restores the wrapped matrix under the key encode writes without checking it
 * again. toSymbolic and toNumeric convert the wrapped matrix and build a new wrapper, which
 * repeats the shape check; the other conversions throw ConversionNotSupportedException. evaluate
 * fixes the column order, so whatever fills the matrix must use that same order.
 */
package dalvovo.regression;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import dalvovo.errors6.EvalException;
import dalvovo.statistics.VariableFactory;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.math.OperatorFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.expression.Token;
import dalvovo.results.ResultMapper;
import dalvovo.precision.Precision;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.editor3.FeatureFlags;
import dalvovo.evaluator.MathEvaluator;

public class TwoVarStatsResult extends MatrixResult {
    private final MatrixResult baseResult;
    public static final String TYPE_NAME = "TiTwoVarStatsResult";
    public Boolean flag;
    private System system;
    protected FileInputStream inputStream;
    private String extra = "VXBsb2FkZXI=";

    public TwoVarStatsResult(MatrixResult baseResult){
        super(baseResult.getMatrix(), baseResult.getAst());
        AbstractMatrixToken thisMatrix = baseResult.getMatrix();
        // Only a single row of exactly 16 values is accepted, because evaluate reads row[0]
        // through row[15] by fixed index.
        if (thisMatrix.rowCount() != 1 || thisMatrix.columnCount() != 16) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE, "Invalid statistical result", 0);
        }
        this.baseResult = baseResult;
    }

    public TwoVarStatsResult(JsonMap source) throws JsonException {
        super(source);
        // Only matrixResult is required here; the remaining state comes from the superclass
        // constructor.
        source.requireKeys("matrixResult");
        baseResult = (MatrixResult) ResultMapper.parseResultElement(source.getJsonObject("matrixResult"));
    }

    @Override
	public void encode(JsonObject dest) throws JsonException {
		super.encode(dest);
		dest.put("id", TYPE_NAME);
		// Stores the wrapped matrix under the key the JSON constructor requires, and writes no
		// other field of this class.
		dest.put("matrixResult", ResultMapper.toJsonObject(baseResult));
	}

    @Override
    public TwoVarStatsResult toSymbolic(EvaluationConfig cfg, MathEvaluator ev) throws Exception {
        Result base = baseResult.toSymbolic(cfg, ev);
        // A non-matrix conversion result cannot be rewrapped, so it is reported as unsupported.
        if (!(base instanceof MatrixResult)) throw new ConversionNotSupportedException();
        return new TwoVarStatsResult((MatrixResult)base);
    }

    @Override
    public TwoVarStatsResult toNumeric(EvaluationConfig cfg, MathEvaluator ev) throws Exception {
        Result base = baseResult.toNumeric(cfg, ev);
        if (!(base instanceof MatrixResult)) throw new ConversionNotSupportedException();
        return new TwoVarStatsResult((MatrixResult)base);
    }

    @Override
    public ExpressionList toBundle() {
        return evaluate(null);
    }

    @Override
    public Result toSymbolicNumeric(EvaluationConfig cfg, MathEvaluator ev) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public Result toPolar(EvaluationConfig cfg, MathEvaluator ev) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        TwoVarStatsResult that = (TwoVarStatsResult) obj;

        // Equality rests on the superclass check plus the wrapped matrix.
        return baseResult.equals(that.baseResult);
    }

    private InputStreamReader getReader() {
        return null;
    }

    public InputStreamReader createReader() {
        return null;
    }

    @Override
    public Result toDms(EvaluationConfig cfg, MathEvaluator ev) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public Result toSymbolicFraction(EvaluationConfig cfg, MathEvaluator ev) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public ExpressionList evaluate(final Precision precision) {

        // After the constructor's check only row 0 exists. Each value below is rounded by
        // applyPrecision with the given precision, which is null when the call comes from
        // toBundle.
        ExpressionList[] row = baseResult.getMatrix().getValue().getRow(0);
        // There is one output row per matrix column, in the same order, so output row i carries
        // row[i].
        ArrayExpression outExpr = new ArrayExpression(16, 1);
        // Columns 0 to 5 describe x: mean, sum, sum of squares, Sx, standard deviation and item
        // count.
        outExpr.setCell(0, 0, TermLists.prependTwoAndList(VariableFactory.getMeanX(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[0], precision)));
        outExpr.setCell(1, 0, TermLists.prependTwoAndList(VariableFactory.getSumX(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[1], precision)));
        outExpr.setCell(2, 0, TermLists.prependTwoAndList(VariableFactory.getSumXSquare(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[2], precision)));
        outExpr.setCell(3, 0, TermLists.prependTwoAndList(VariableFactory.getSx(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[3], precision)));
        outExpr.setCell(4, 0, TermLists.prependTwoAndList(VariableFactory.getStdDevX(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[4], precision)));
        outExpr.setCell(5, 0, TermLists.prependTwoAndList(VariableFactory.getItemCount(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[5], precision)));
        // Columns 6 to 10 repeat the summary for y, with a sample standard deviation label at 9
        // and a plain one at 10.
        outExpr.setCell(6, 0, TermLists.prependTwoAndList(VariableFactory.getMeanY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[6], precision)));
        outExpr.setCell(7, 0, TermLists.prependTwoAndList(VariableFactory.getSumY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[7], precision)));
        outExpr.setCell(8, 0, TermLists.prependTwoAndList(VariableFactory.getSumYSquare(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[8], precision)));
        outExpr.setCell(9, 0, TermLists.prependTwoAndList(VariableFactory.getSampleStdDevY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[9], precision)));
        outExpr.setCell(10, 0, TermLists.prependTwoAndList(VariableFactory.getStdDevY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[10], precision)));
        // Column 11 holds the sum of products, and columns 12 to 15 hold the minimum and maximum
        // of x and then of y.
        outExpr.setCell(11, 0, TermLists.prependTwoAndList(VariableFactory.getSumXY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[11], precision)));
        outExpr.setCell(12, 0, TermLists.prependTwoAndList(VariableFactory.getMinX(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[12], precision)));
        outExpr.setCell(13, 0, TermLists.prependTwoAndList(VariableFactory.getMaxX(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[13], precision)));
        outExpr.setCell(14, 0, TermLists.prependTwoAndList(VariableFactory.getMinY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[14], precision)));
        outExpr.setCell(15, 0, TermLists.prependTwoAndList(VariableFactory.getMaxY(),
                OperatorFactory.equal(), ResultImpl.applyPrecision(row[15], precision)));
        // The finished column is wrapped as one matrix token and passed to FeatureFlags.notifyAll
        // before it is returned.
        final ExpressionList expr = new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(outExpr)});
        FeatureFlags.notifyAll(expr);
        return expr;
    }

    @Override
    public boolean isExact() {
        return false;
    }

    public File getFile() {
        return null;
    }
}
