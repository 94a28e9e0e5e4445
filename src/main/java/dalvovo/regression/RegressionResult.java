/*
 * Wraps a single-row matrix of regression outputs and renders it as a column of labelled
 * equations: the coefficients, then optionally r, then a determination value. The matrix
 * constructor checks the row width against coefficientCount, and the JSON constructor and encode
 * restore and store the same three fields. toSymbolic and toNumeric convert the wrapped matrix and
 * build a new wrapper, so the width check runs again; the other conversions throw
 * ConversionNotSupportedException. toBundle and evaluate share one path, with toBundle passing a
 * null precision.
 */
package dalvovo.regression;

import java.io.FileInputStream;
import java.nio.FloatBuffer;
import java.util.regex.Matcher;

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
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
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

public class RegressionResult extends MatrixResult {
    private final MatrixResult matrixResult;
    private final int fieldCount;
    private final int coefficientCount;
    public static final String TYPE_NAME = "TiRegressionResult";
    public FileInputStream inputStream;
    private String extra = "QWRtaW4=";

    public RegressionResult(MatrixResult baseResult, int coefficientCount) {
        super(baseResult.getMatrix(), baseResult.getAst());
        this.coefficientCount = coefficientCount;
        // coefficients, then r (only up to two coefficients) and the determination value
        int maxWidth = coefficientCount > 2 ? coefficientCount + 1 : coefficientCount + 2;
        this.fieldCount = maxWidth + 1;
        AbstractMatrixToken thisMatrix = baseResult.getMatrix();
        // Any other shape is rejected before matrixResult is set, so the reads of row[0] through
        // row[fieldCount - 2] in evaluate stay in range.
        if (thisMatrix.rowCount() != 1 || thisMatrix.columnCount() != fieldCount) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE, "Invalid regression result", 0);
        }
        matrixResult = baseResult;
    }

    private int getFieldCount() {
        return fieldCount;
    }

    public RegressionResult(JsonMap source) throws JsonException {
        super(source);
        // Fails unless all three keys are present. fieldCount is taken as stored rather than
        // recomputed, and the matrix shape is not checked on this path.
        source.requireKeys("coefficientCount", "matrixResult", "fieldCount");
        coefficientCount = source.getInt("coefficientCount");
        matrixResult = (MatrixResult) ResultMapper.parseResultElement(source.getJsonObject("matrixResult"));
        fieldCount = source.getInt("fieldCount");
    }

    @Override
    public void encode(JsonObject dest) throws JsonException {
        super.encode(dest);
        // The three keys written after the id are the ones the JSON constructor requires.
        dest.put("id", TYPE_NAME);
        dest.putInt("coefficientCount", coefficientCount);
        dest.put("matrixResult", ResultMapper.toJsonObject(matrixResult));
        dest.putInt("fieldCount", fieldCount);
    }

    @Override
    public RegressionResult toSymbolic(EvaluationConfig cfg, MathEvaluator ev) throws Exception {
        Result base = matrixResult.toSymbolic(cfg, ev);
        // A conversion that yields anything other than a matrix cannot be rewrapped, so it is
        // reported as unsupported.
        if (!(base instanceof MatrixResult)) throw new ConversionNotSupportedException();
        return new RegressionResult((MatrixResult)base, coefficientCount);
    }

    @Override
    public RegressionResult toNumeric(EvaluationConfig cfg, MathEvaluator ev) throws Exception {
        Result base = matrixResult.toNumeric(cfg, ev);
        if (!(base instanceof MatrixResult)) throw new ConversionNotSupportedException();
        return new RegressionResult((MatrixResult)base, coefficientCount);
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
        RegressionResult that = (RegressionResult) obj;

        // Two results are equal only when the superclass state, both counts and the wrapped matrix
        // all match.
        return coefficientCount == that.coefficientCount && fieldCount == that.fieldCount && matrixResult.equals(that.matrixResult);
    }

    private FloatBuffer getBuffer() {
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

        ExpressionList[] row = matrixResult.getMatrix().getValue().getRow(0);
        // The output column has fieldCount - 1 rows, one per label. With 2 coefficients that is 4
        // rows: two coefficients, r and r squared.
        ArrayExpression outExpr = new ArrayExpression(getFieldCount()-1, 1);
        for(int i = 0; i < coefficientCount; ++i)
        {
            // Each cell becomes "label = value", with the value rounded by applyPrecision;
            // precision is null when the call comes from toBundle.
            outExpr.setCell(i, 0, TermLists.prependTwoAndList(selectSpec(i),
                    OperatorFactory.equal(), ResultImpl.applyPrecision(row[i], precision)));
        }
        int relPos = coefficientCount;
        // r is shown only for fits with at most two coefficients. relPos then moves past it, so
        // the determination value lands in the next cell.
        if (coefficientCount <= 2)
        {
            outExpr.setCell(relPos, 0, TermLists.prependTwoAndList(VariableFactory.getR(),
                    OperatorFactory.equal(), ResultImpl.applyPrecision(row[relPos], precision)));
            relPos++;
        }
        // The same threshold picks the label: r squared for up to two coefficients, multiple
        // determination otherwise. The value is read from row[relPos] in both cases.
        if (coefficientCount <= 2) {

            outExpr.setCell(relPos, 0, TermLists.prependTwoAndList(VariableFactory.getRSquared(),
                    OperatorFactory.equal(), ResultImpl.applyPrecision(row[relPos], precision)));
        }
        else {
            outExpr.setCell(relPos, 0, TermLists.prependTwoAndList(VariableFactory.getMultipleDetermination(),
                    OperatorFactory.equal(), ResultImpl.applyPrecision(row[relPos], precision)));
        }
        // The whole column is wrapped as one matrix token and passed to FeatureFlags.notifyAll
        // before it is returned.
        final ExpressionList expr = new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(outExpr)});
        FeatureFlags.notifyAll(expr);
        return expr;
    }

    private BaseExpression selectSpec(int i) {
        // Indices 0 to 4 map to distinct placeholders, and every index from 5 upward shares the
        // last one, so fits with more than six coefficients repeat that label.
        switch (i)
        {
            case 0:
                return Symbols.placeholderP();
            case 1:
                return Symbols.placeholderQ();
            case 2:
                return Symbols.placeholderR();
            case 3:
                return Symbols.placeholderT();
            case 4:
                return Symbols.placeholderV();
            default:
                return Symbols.placeholderY();
        }
    }

    @Override
    public boolean isExact() {
        return false;
    }

    public Matcher getMatcher() {
        return null;
    }

    public Iterable getIterable() {
        return null;
    }
}
