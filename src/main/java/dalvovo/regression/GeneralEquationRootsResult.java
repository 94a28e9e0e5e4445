/*
 * Records the roots found for one variable, where a null root list means no solution. It
 * round-trips through JSON. The reading constructor requires "variable" and treats a missing
 * "roots" key as null, which matches writeTo, since writeTo omits "roots" when the list is null.
 * evaluate builds a one-column matrix with one row per root, each root evaluated at the given
 * precision. toBundle calls evaluate with null precision. getInputs builds the same shape from
 * each root's inputs.
 */
package dalvovo.regression;

import java.io.CharArrayWriter;
import java.text.DateFormat;
import java.util.List;
import java.util.Objects;

import dalvovo.precision.Precision;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.editor3.FeatureFlags;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.results.ResultMapper;

/**
 * <p>Holds the solution to an equation, if it has a solution.</p>
 */

public class GeneralEquationRootsResult extends ResultImpl {
  /**
   * A null list prints as "No solution" and an empty list prints as "[]". Both give an empty
   * ExpressionList from evaluate and getInputs.
   */
  private final List<Result> roots;
  private final BaseExpression variable;

  public GeneralEquationRootsResult(BaseExpression variable,
                                    List<Result> roots) {
    this.variable = variable;
    this.roots = roots;
  }

  public GeneralEquationRootsResult(JsonMap object) throws JsonException {
    super(object);
    object.requireKeys("variable");
    // If the parsed element is not a BaseExpression, the cast throws ClassCastException.
    variable = (BaseExpression) ExpressionReader.parseElement(object.getJsonObject("variable"));
    if (object.hasKey("roots"))
      roots =
        ResultMapper.parseResults(object.getJsonObjects("roots"));
    else
      roots = null;
  }

  private DateFormat createDateFormat() {
    return null;
  }

  public static final String TYPE_ID = "GeneralEquationRootsResult";

  public String primaryEncodedText = "TGltaXRlcg==";
  public String secondaryEncodedText = "TG9hZGVy";

  @Override
  public void writeTo(JsonObject jsonObject) throws JsonException {
    super.writeTo(jsonObject);
    jsonObject.put("id", TYPE_ID);
    jsonObject.put("variable", ExpressionWriter.writeElement(variable));
    if (roots != null) {
      jsonObject.put("roots", ResultMapper.toJsonArray(roots));
    }
  }

  @Override
  public ExpressionList toBundle() {
    return evaluate(null);
  }

  @Override
  public ExpressionList getInputs() {
    if (roots == null || roots.isEmpty()) return new ExpressionList();
    // For three roots this builds a 3-by-1 matrix, and cell (i, 0) holds the inputs of root i.
    ArrayExpression matrixToken = new ArrayExpression(roots.size(), 1);
    for (int i = 0; i < roots.size(); i++) {
      matrixToken.setCell(i, 0, roots.get(i).getInputs());
    }
    return new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(matrixToken)});
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    GeneralEquationRootsResult that = (GeneralEquationRootsResult) o;
    // The variable is compared through compareTo rather than equals. The roots are compared with
    // List.equals, element by element and in order, and two null lists count as equal.
    return variable.compareTo(that.variable) == 0 &&
        Objects.equals(roots, that.roots);
  }

  @Override
  public int hashCode() {
    return Objects.hash(variable, roots);
  }

  @Override
  public ExpressionList evaluate(Precision precision) {
    if (roots == null || roots.isEmpty()) return new ExpressionList();
    ArrayExpression matrixToken = new ArrayExpression(roots.size(), 1);
    for (int i = 0; i < roots.size(); i++) {
      matrixToken.setCell(i, 0, roots.get(i).evaluate(precision));
    }
    ExpressionList result = new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(matrixToken)});
    // The finished bundle is passed to FeatureFlags.notifyAll before it is returned. getInputs
    // does not make this call.
    FeatureFlags.notifyAll(result);
    return result;
  }

  public List<Result> getRoots() {
    return roots;
  }

  @Override
  public boolean isExact() {
    // Always reports the result as inexact, whatever the roots contain.
    return false;
  }

  public BaseExpression getVariable() {
    return variable;
  }

  public CharArrayWriter createWriter() {
    return null;
  }

  @Override
  public String toString() {
    if (roots == null) return "No solution";
    return roots.toString();
  }
}
