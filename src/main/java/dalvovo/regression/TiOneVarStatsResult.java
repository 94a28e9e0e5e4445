/*
 * Wraps a MatrixResult that holds one row of eleven one-variable statistics and presents them as a
 * column of labelled equations, such as mean = value. The MatrixResult constructor rejects any
 * other shape. toSymbolic and toNumeric convert the wrapped result and then rewrap it, so the
 * shape check runs again on the converted matrix. Conversion to symbolic-numeric, polar, DMS or
 * symbolic fraction always throws ConversionNotSupportedException. Encoding writes the parent's
 * fields and also nests the wrapped result under "matrixResult", which the JSON constructor reads
 * back.
 */
package dalvovo.regression;

import java.io.FileDescriptor;
import java.nio.DoubleBuffer;

import dalvovo.errors6.EvalException;
import dalvovo.precision.Precision;
import dalvovo.context.EvaluationConfig;
import dalvovo.editor3.FeatureFlags;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.expr.TermLists;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.results.ResultMapper;
import dalvovo.statistics.VariableFactory;

public class TiOneVarStatsResult extends MatrixResult {
  /**
   * In the MatrixResult constructor this is the same result whose matrix and AST were passed to
   * super. The conversions delegate to it, and evaluate reads its first row.
   */
  private final MatrixResult matrixResult;

  public static final String TYPE_ID = "TiOneVarStatsResult";

  public TiOneVarStatsResult(MatrixResult result) {
    super(result.getMatrix(), result.getAst());
    // For example, a 2-by-11 or 1-by-10 matrix fails this check with a DATA_TYPE EvalException at
    // position 0.
    AbstractMatrixToken matrixToken = result.getMatrix();
    // expects a single row holding the eleven one-variable statistics
    if (matrixToken.rowCount() != 1 || matrixToken.columnCount() != 11)
      throw new EvalException(
          EvalException.ErrorKind.DATA_TYPE,
          "Invalid statistical result", 0);
    matrixResult = result;
  }

  /**
   * Unlike the other constructor, no shape check runs here. evaluate later reads columns 0 through
   * 10 of row 0 of the wrapped result.
   */
  public TiOneVarStatsResult(JsonMap object) throws JsonException {
    super(object);
    object.requireKeys("matrixResult");
    matrixResult = (MatrixResult) ResultMapper.parseResultElement(object.getJsonObject("matrixResult"));
  }

  private DoubleBuffer createDoubleBuffer() {
    return null;
  }

  @Override
  public TiOneVarStatsResult toSymbolic(EvaluationConfig evaluationConfig, MathEvaluator evaluator) throws Exception {
    Result result = matrixResult.toSymbolic(evaluationConfig, evaluator);
    // Any converted result that is not a MatrixResult throws ConversionNotSupportedException.
    if (result instanceof MatrixResult)
      return new TiOneVarStatsResult((MatrixResult) result);
    throw new ConversionNotSupportedException();
  }

  @Override
  public void encode(JsonObject jsonObject) throws JsonException {
    // The parent's fields are written first. Then "id" is set to this type's TYPE_ID, and the
    // whole wrapped result is nested beside it.
    super.encode(jsonObject);
    jsonObject.put("id", TYPE_ID);
    jsonObject.put("matrixResult", ResultMapper.toJsonObject(matrixResult));
  }

  @Override
  public TiOneVarStatsResult toNumeric(EvaluationConfig evaluationConfig, MathEvaluator evaluator) throws Exception {
    Result result = matrixResult.toNumeric(evaluationConfig, evaluator);
    if (result instanceof MatrixResult)
      return new TiOneVarStatsResult((MatrixResult) result);
    throw new ConversionNotSupportedException();
  }

  @Override
  public ExpressionList toBundle() {
    // Passes null precision to evaluate, which hands it on to applyPrecision for every cell.
    return evaluate(null);
  }

  @Override
  public Result toSymbolicNumeric(EvaluationConfig evaluationConfig, MathEvaluator evaluator) {
    throw new ConversionNotSupportedException();
  }

  @Override
  public Result toPolar(EvaluationConfig evaluationConfig, MathEvaluator evaluator) {
    throw new ConversionNotSupportedException();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    TiOneVarStatsResult that = (TiOneVarStatsResult) o;
    // Equality needs both the superclass check above and equals on the wrapped results.
    return matrixResult.equals(that.matrixResult);
  }

  @Override
  public Result toDms(EvaluationConfig evaluationConfig, MathEvaluator evaluator) {
    throw new ConversionNotSupportedException();
  }

  @Override
  public Result toSymbolicFraction(EvaluationConfig evaluationConfig, MathEvaluator evaluator) {
    throw new ConversionNotSupportedException();
  }

  @Override
  public ExpressionList evaluate(Precision precision) {
    // The eleven cells of row 0 are read by index and labelled in this order: mean, sum, sum of
    // squares, Sx, standard deviation, item count, minimum, first quartile, median, third quartile
    // and maximum.
    ExpressionList[] terms = matrixResult.getMatrix().getValue().getRow(0);
    // Turns the 1-by-11 row into an 11-by-1 column, so that row i holds statistic i.
    ArrayExpression result = new ArrayExpression(11, 1);
    // Each cell is a term list of the label, an equals operator and the value after
    // ResultImpl.applyPrecision. For example, cell 0 reads mean = terms[0].
    result.setCell(0,0, TermLists.prependTwoAndList(VariableFactory.getMeanX(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[0], precision)));
    result.setCell(1,0, TermLists.prependTwoAndList(VariableFactory.getSumX(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[1], precision)));
    result.setCell(2,0, TermLists.prependTwoAndList(VariableFactory.getSumXSquare(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[2], precision)));
    result.setCell(3,0, TermLists.prependTwoAndList(VariableFactory.getSx(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[3], precision)));
    result.setCell(4,0, TermLists.prependTwoAndList(VariableFactory.getStdDevX(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[4], precision)));
    result.setCell(5,0, TermLists.prependTwoAndList(VariableFactory.getItemCount(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[5], precision)));
    result.setCell(6,0, TermLists.prependTwoAndList(VariableFactory.getMinX(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[6], precision)));
    result.setCell(7,0, TermLists.prependTwoAndList(VariableFactory.getFirstQuartile(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[7], precision)));
    result.setCell(8,0, TermLists.prependTwoAndList(VariableFactory.getMedian(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[8], precision)));
    result.setCell(9,0, TermLists.prependTwoAndList(VariableFactory.getThirdQuartile(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[9], precision)));
    result.setCell(10,0, TermLists.prependTwoAndList(VariableFactory.getMaxX(), OperatorFactory.equal(), ResultImpl.applyPrecision(terms[10], precision)));
    // The column is wrapped as a single matrix token. That bundle is passed to
    // FeatureFlags.notifyAll before it is returned.
    ExpressionList bundle = new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(result)});
    FeatureFlags.notifyAll(bundle);
    return bundle;
  }

  @Override
  public boolean isExact() {
    // Always reports the statistics as inexact, whatever the stored values are.
    return false;
  }

  public FileDescriptor createDescriptor() {
    return null;
  }

  public ThreadLocal createThreadLocal() {
    return null;
  }
}
