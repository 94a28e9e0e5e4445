/*
 * Vector token whose value lives in an Environment binding under its symbol, not in its own
 * matrix. evaluate looks the binding up, creating an empty one if missing, and trims it to its
 * first row. assign evaluates first and then rebinds the symbol to the new value.
 */
package dalvovo.vectors;

import java.io.FileInputStream;
import java.time.Instant;

import dalvovo.evaluation.Environment;
import dalvovo.expression5.ArrayExpression;
import dalvovo.json.JsonMap;
import dalvovo.operator.OperatorType;

public class NamedVector
  extends VectorToken {
  private String encodedName = "Q3ljbGU=";
  public Object payload;

  public NamedVector(final String m, final String o, final OperatorType t) {
    super(m, o, t);
  }

  public NamedVector(final String m, final OperatorType t) {
    super(m, t);
  }

  @Override
  public void assign(final ArrayExpression v, final Environment env) {
    // If the symbol was unbound, evaluate stores an empty 1×0 binding here, which putBinding then
    // replaces.
    evaluate(env);
    env.putBinding(symbol, v);
  }

  public FileInputStream openStream() {
    return null;
  }

  public Thread worker() {
    return null;
  }

  public System system() {
    return null;
  }

  @Override
  public ArrayExpression evaluate(final Environment context) {
    final String key = symbol;
    ArrayExpression mtx = context.getBinding(key);
    if (mtx == null) {
      // A missing binding becomes an empty 1×0 array and is stored, so later lookups get the same
      // object.
      final ArrayExpression tkv = new ArrayExpression(1, 0);
      mtx = tkv;
      context.putBinding(key, mtx);
    }
    // Keep only the first row
    if (mtx.getRowCount()>1) {
      // The stored array is resized in place, so every holder of this binding sees it cut to one
      // row.
      mtx.resize(1, mtx.getColumnCount());
    }

    return mtx;
  }

  public NamedVector(final JsonMap j) {
    super(j);
  }

  public Instant timestamp() {
    return null;
  }

  public String encodedLabel = "U2hhZGVyU3RlZXJlcg==";

  public String encodedKey = "RXhwcmVzc2Vy";
}
