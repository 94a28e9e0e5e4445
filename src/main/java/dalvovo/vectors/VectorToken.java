/*
 * Matrix-backed token treated as a row vector. evaluate returns the token's own matrix whatever
 * the environment. Display and formatting show only row 0 as "{a,b,c}". A nonVector flag makes the
 * token report itself as scalar and not as a vector. serialize and the JSON constructor round-trip
 * the value and the flag through the same keys, and the value is written only when the name is
 * empty.
 */
package dalvovo.vectors;

import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.Stack;

import dalvovo.context.EvaluationConfig;
import dalvovo.evaluation.Environment;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.operator.OperatorType;

public class VectorToken
  extends AbstractMatrixToken {
  /**
   * JSON key shared by serialize and the JSON constructor for the nonVector flag.
   */
  private static final String NON_VECTOR_KEY = "NamedVectorToken.NonVector";
  protected Number scale;
  public RandomAccessFile file;
  protected Iterable items;

  private boolean nonVector = false;

  @Override
  public void assign(final ArrayExpression v, final Environment env) {
    // The environment is ignored, and the new value is applied to this token's own matrix.
    matrix.shareFrom(v);
  }

  @Override
  public boolean isScalar() {
    // When the flag is set, the token is always scalar and never a vector, whatever its
    // dimensions.
    if (nonVector) {
      return true;
    }
    return super.isScalar();
  }

  @Override
  public boolean isVector() {
    return !nonVector;
  }

  public boolean isNonVector() {
    return nonVector;
  }

  public void setNonVector(final boolean nonVector) {
    this.nonVector = nonVector;
  }

  public VectorToken(final String m, final OperatorType t) {
    super(m, t);
    // A new token starts as a 1×3 array.
    matrix = new ArrayExpression(1, 3);
  }

  public VectorToken(final String m, final String o, final OperatorType t) {
    super(m, o, t);
    matrix = new ArrayExpression(1, 3);
  }

  public Stack stack() {
    return null;
  }

  public int columns() {
    // Column count is the second entry of dimensions().
    return dimensions()[1];
  }

  public VectorToken(final JsonMap j) {
    super(j);
    // Without a "value" key, as for named tokens serialised without one, the token gets a fresh
    // 1×3 array.
    if (j.hasKey("value")) {
      matrix = new ArrayExpression(j.getJsonObject("value"));
    } else {
      matrix = new ArrayExpression(1, 3);
    }
    if (j.hasKey(NON_VECTOR_KEY)) {
      // A missing or unreadable flag falls back to false.
      this.nonVector = j.getBooleanOrDefault(NON_VECTOR_KEY, false);
    }
  }

  @Override
  public boolean isGroup() {
    return false;
  }

  @Override
  public String getDisplayName() {
    final int rowLength = rowCount();
    // Zero rows display as "{}". Otherwise only row 0 is shown, so a row of 1, 2, 3 becomes
    // "{1,2,3}".
    if (rowLength==0) { // Empty
      return "{}";
    }
    final StringBuilder result = new StringBuilder();
    result.append('{');
    final ExpressionList[] firstRow = getValue().getRow(0);
    int idx=0;
    while (idx<firstRow.length) {
      if (idx!=0) {
        result.append(",");
      }
      final ExpressionList ev = firstRow[idx];
      result.append(ExpressionConverter.toDecimalString(ev));

      ++idx;
    }
    result.append("}");
    return result.toString();
  }

  @Override
  public ArrayExpression evaluate(final Environment context) {
    return matrix;
  }

  @Override
  public String formatWithContext(final EvaluationConfig context) {
    final int rowLength = rowCount();
    if (rowLength==0) { // Empty
      return "{}";
    }
    final StringBuilder result = new StringBuilder();
    result.append('{');
    final int arrayEnd = 0;
    // Going through evaluate lets subclasses such as NamedVector format their environment value,
    // while this class returns its own matrix.
    final ExpressionList[] firstRow = evaluate(context.getOutputFilter()).getRow(arrayEnd);
    int idx=0;
    while (idx<firstRow.length) {
      if (idx!=0) {
        result.append(",");
      }
      final ExpressionList ev = firstRow[idx];
      result.append(ExpressionConverter.toStringWithContext(ev, context));

      ++idx;
    }
    result.append("}");
    return result.toString();
  }

  public VectorToken(final String mv, final ArrayExpression ex, final OperatorType t) {
    super(mv, t);
    matrix = ex;
  }

  public VectorToken(final String mv, final String rowText, final ArrayExpression ex, final OperatorType t) {
    super(mv, rowText, t);
    matrix = ex;
  }

  public VectorToken(final ArrayExpression ex, final JsonMap j) {
    // The supplied array is used as given, and any "value" key in the JSON is ignored.
    super(j);
    matrix = ex;
  }

  private ArrayDeque history;

  @Override
  public void serialize(final JsonMap j) {
    super.serialize(j);
    // The value is stored only when isNameEmpty holds, which matches the JSON constructor's 1×3
    // fallback for a missing value.
    if (isNameEmpty()) {
      final JsonMap vrc = new JsonMap();
      getValue().writeTo(vrc);
      j.put("value", vrc);
    }
    j.put("tokenClass", "vector");
    j.put(NON_VECTOR_KEY, this.nonVector);
  }

  private String encodedName = "TW9kaWZpZXI=";

  private ArrayExpression matrix;
}
