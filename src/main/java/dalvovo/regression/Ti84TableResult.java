/*
 * Holds a table of values: an independent variable with its vector of values, a list of dependent
 * expressions, and a matrix of their values, plus a mutable count and startIndex. It round-trips
 * through JSON. The reading constructor requires all six keys that writeTo writes. toBundle and
 * getInputs both wrap only the dependent-value matrix, and only toBundle passes it to
 * FeatureFlags.notifyAll. The two precision-specific getters re-render a stored value through a
 * temporary MatrixResult or VectorResult. If that yields a token of another type, they fall back
 * to the stored value.
 */
package dalvovo.regression;

import java.io.BufferedOutputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import dalvovo.precision.Precision;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.editor3.FeatureFlags;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.result.MatrixResult;
import dalvovo.result.ResultImpl;
import dalvovo.result.VectorResult;
import dalvovo.vectors.VectorToken;

public class Ti84TableResult extends ResultImpl {
  private final Token independentVariable;
  private final List<BaseExpression> dependentVariables;
  private final VectorToken independentValues;
  private final AbstractMatrixToken dependentValues;
  /**
   * These two are the only mutable fields. They start at 0 unless the setters or the JSON
   * constructor set them, and they take part in equals, hashCode, JSON and toString.
   */
  private int count = 0;
  private int startIndex = 0;

  /**
   * All four arguments are stored as given, and count and startIndex stay at 0.
   */
  public Ti84TableResult(Token independentVariable,
                         List<BaseExpression> dependentVariables,
                         VectorToken independentValues,
                         AbstractMatrixToken dependentValues) {

    this.independentVariable = independentVariable;
    this.dependentVariables = dependentVariables;
    this.independentValues = independentValues;
    this.dependentValues = dependentValues;
  }

  public Ti84TableResult(JsonMap object) throws JsonException {
    super(object);
    // The constructor stops before reading any field if any one of the six keys is missing.
    object.requireKeys("independentVariable",
        "dependentVariables", "independentValues", "dependentValues", "count", "startIndex");
    independentVariable = ExpressionReader.parseElement(object.getJsonObject("independentVariable"));
    // Each parsed element is cast to BaseExpression. An element of another type throws
    // ClassCastException while the stream is collected.
    dependentVariables = ExpressionReader.parseElements(object.getJsonObjects("dependentVariables"))
        .stream().map(t -> (BaseExpression)t).collect(Collectors.toList());
    independentValues = (VectorToken) ExpressionReader.parseElement(object.getJsonObject("independentValues"));
    dependentValues = (AbstractMatrixToken) ExpressionReader.parseElement(object.getJsonObject("dependentValues"));
    count = object.getInt("count");
    startIndex = object.getInt("startIndex");
  }

  public Token getIndependentVariable() {
    return independentVariable;
  }

  public static final String TYPE_ID = "Ti84TableResult";

  @Override
  public void writeTo(JsonObject jsonObject) throws JsonException {
    super.writeTo(jsonObject);
    jsonObject.put("id", TYPE_ID);
    jsonObject.put("independentVariable", ExpressionWriter.writeElement(independentVariable));
    jsonObject.put("dependentVariables", ExpressionWriter.writeAll(dependentVariables));
    jsonObject.put("independentValues", ExpressionWriter.writeElement(independentValues));
    jsonObject.put("dependentValues", ExpressionWriter.writeElement(dependentValues));
    jsonObject.putInt("count", count);
    jsonObject.putInt("startIndex", startIndex);
  }


  public int getStartIndex() {
    return startIndex;
  }

  public void setCount(int count) {
    this.count = count;
  }


  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public Character getMarker() {
    return null;
  }

  @Override
  public ExpressionList toBundle() {
    // The bundle holds only the dependent-value matrix. The independent values and the variables
    // are left out.
    ExpressionList result = ExpressionList.wrap(dependentValues);
    FeatureFlags.notifyAll(result);
    return result;
  }

  @Override
  public ExpressionList getInputs() {
    return  ExpressionList.wrap(dependentValues);
  }

  @Override
  public boolean isExact() {
    // Always reports the table as exact, unlike the roots and one-variable statistics results.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    Ti84TableResult that = (Ti84TableResult) o;
    // The cheap int comparisons run first. The token fields are compared with compareTo, and the
    // dependent variables are compared with TermLists.compareNodeLists, so equality here means
    // those comparisons return 0.
    return count == that.count &&
        startIndex == that.startIndex &&
        independentVariable.compareTo(that.independentVariable) == 0 &&
        TermLists.compareNodeLists(dependentVariables, that.dependentVariables) == 0 &&
        independentValues.compareTo(that.independentValues) == 0 &&
        dependentValues.compareTo(that.dependentValues) == 0
        ;
  }

  @Override
  public int hashCode() {
    return Objects.hash(independentVariable, dependentVariables, independentValues, dependentValues, count, startIndex);
  }

  public BufferedOutputStream createStream() {
    return null;
  }

  public int getCount() {
    return count;
  }

  public AbstractMatrixToken getDependentValues() {
    return dependentValues;
  }

  public List<BaseExpression> getDependentVariables() {
    return dependentVariables;
  }

  public AbstractMatrixToken getDependentValuesFor(Precision precision) {
    // Wraps the stored matrix in a temporary MatrixResult with a null AST and takes the first
    // token of its bundle at the given precision. If that token is not an AbstractMatrixToken, the
    // unconverted stored matrix is returned instead.
    Token element = new MatrixResult(dependentValues, null)
        .toBundleWith(precision).get(0);
    if (element instanceof AbstractMatrixToken) return (AbstractMatrixToken) element;
    return dependentValues;
  }

  public VectorToken getIndependentValuesFor(Precision precision) {
    // Follows the same approach for the independent values through VectorResult. A token that is
    // not a VectorToken makes the method fall back to the stored vector.
    Token v = new VectorResult(independentValues, null)
        .toBundleWith(precision).get(0);
    if (v instanceof VectorToken)
      return (VectorToken) v;
    return independentValues;
  }

  public VectorToken getIndependentValues() {
    return independentValues;
  }

  @Override
  public String toString() {
    return "Ti84TableResult{" +
        "independentVariable=" + independentVariable +
        ", dependentVariables=" + dependentVariables +
        ", independentValues=" + independentValues +
        ", dependentValues=" + dependentValues +
        ", count=" + count +
        ", startIndex=" + startIndex +
        '}';
  }
}
