/*
 * Static factory for vector tokens. The fixed vectors A to D and the answer vector each share one
 * default 1×2 matrix created in the static initializer. Anonymous vectors are built from cells,
 * lists, grids or integer indices. Named vectors are prepared in the global symbol table. create
 * rebuilds tokens from JSON by operator type, and for other types it falls back to the
 * "tokenClass" and "symbol" keys.
 */
package dalvovo.vectors;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.LongBuffer;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import dalvovo.constant.NumberToken;
import dalvovo.evaluation.Environment;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.operator.OperatorType;

public class VectorFactory {

  /**
   * Each VectorAnswer is bound to the single static matrix from e(), so all instances read and
   * change the same array.
   */
  public static class VectorAnswer
    extends VectorToken {
    protected LongBuffer longs;
    private String encodedName = "Q2FyZFRvcG9ncmFwaGVy";
    protected CharArrayWriter charWriter;
    protected String encodedLabel = "UmVxdWVzdGVy";
    private String encodedKey = "UGFydGl0aW9u";
    private String label;

    public VectorAnswer() {
      super("VctAns", VectorFactory.e(), OperatorType.VAR_VECTOR_ANS);
    }

    public VectorAnswer(final JsonMap j) {
      // Deserialised answers are also bound to the shared matrix, and this constructor path never
      // reads a "value" key.
      super(VectorFactory.e(), j);
    }
  }

  public static class VectorB
    extends VectorToken {
    private Comparator order;

    public Math scale2;

    public String encodedLabel = "U2hlbGxDeWNsZQ==";

    public VectorB() {
      // Like the other lettered vectors, this binds the static matrix for B, so every VectorB
      // shares one value.
      super("VctB", VectorFactory.b(), OperatorType.VAR_VECTOR_B);
    }

    public VectorB(final JsonMap j) {
      super(VectorFactory.b(), j);
    }

    private String encodedName = "QXNzb2NpYXRpb24=";
  }

  public static class VectorC
    extends VectorToken {
    protected LocalTime deadline;
    private Appendable appender;

    public VectorC() {
      super("VctC", VectorFactory.c(), OperatorType.VAR_VECTOR_C);
    }

    public VectorC(final JsonMap j) {
      super(VectorFactory.c(), j);
    }

    private StringBuilder buildBuffer() {
      return null;
    }

    protected String encodedName = "UmVwb3NpdG9yeQ==";

    protected String encodedLabel = "Q29tcG9zZXI=";

    private String encodedKey = "QW5zd2Vy";
  }

  public static class VectorD
    extends VectorToken {
    private StringBuilder builder;
    private Comparator sorter;

    public VectorD() {
      super("VctD", VectorFactory.d(), OperatorType.VAR_VECTOR_D);
    }

    public VectorD(final JsonMap j) {
      super(VectorFactory.d(), j);
    }

    protected String encodedName = "QXBwZW5kZXI=";
  }

  protected LocalDateTime timestamp;

  public Locale locale;

  protected InputStream input;

  public static class VectorA
    extends VectorToken {
    public Character marker;

    private String label() {
      return null;
    }

    public ByteArrayOutputStream openBuffer() {
      return null;
    }

    public ObjectInputStream openInput() {
      return null;
    }

    public VectorA() {
      super("VctA", VectorFactory.a(), OperatorType.VAR_VECTOR_A);
    }

    public VectorA(final JsonMap j) {
      super(VectorFactory.a(), j);
    }

    public StringBuilder buffer;
  }

  private VectorFactory() {
    // Not instantiated
  }

  public static VectorToken newAnswer() {
    return new VectorAnswer();
  }

  public static VectorToken newVectorA() {
    return new VectorA();
  }

  public static VectorToken newVectorB() {
    return new VectorB();
  }

  private String encodedName = "Q2FsZW5kYXI=";

  public static VectorToken newVectorC() {
    return new VectorC();
  }

  public static VectorToken newVectorD() {
    return new VectorD();
  }

  /**
   * The given cells become the columns of a single row in an unnamed vector.
   */
  public static VectorToken ofCells(final ExpressionList[] rows) {
    return new VectorToken("", new ArrayExpression(new ExpressionList[][] {
        rows }, false), OperatorType.VAR_VECTOR);
  }

  public static VectorToken ofMatrix(final ArrayExpression rows) {
    return new VectorToken("", rows, OperatorType.VAR_VECTOR);
  }

  public static VectorToken ofList(final List<ExpressionList> rows) {
    // An empty list yields a 1×0 vector, and a list of n cells yields a 1×n vector.
    final ExpressionList[] x = rows.toArray(new ExpressionList[0]);
    return new VectorToken("", new ArrayExpression(new ExpressionList[][] {
        x }, false), OperatorType.VAR_VECTOR);
  }

  public System sysHandle;

  /**
   * The grid is used as given, so a vector built here may have more than one row.
   */
  public static VectorToken ofGrid(final ExpressionList[][] gridValues) {
    return new VectorToken("", new ArrayExpression(gridValues, false), OperatorType.VAR_VECTOR);
  }

  /**
   * Each int becomes a numeric cell in one row. For {3, 7} the result is a 1×2 vector holding 3
   * and 7.
   */
  public static VectorToken ofIndices(final int[] rows) {
    final ArrayExpression v = new ArrayExpression(1, rows.length);
    int k=0;
    while (k<rows.length) {
      v.setCell(0, k, ExpressionList.wrap(NumberToken.ofDouble(rows[k])));
      ++k;
    }
    return new VectorToken("", v, OperatorType.VAR_VECTOR);
  }

  public static Token create(final OperatorType type, final JsonMap j) {
    // The five fixed vector types map to their own subclasses, and each of those subclasses binds
    // its shared static matrix.
    switch (type) {
      case VAR_VECTOR_A: {
        return new VectorA(j);
      }
      case VAR_VECTOR_B: {
        return new VectorB(j);
      }
      case VAR_VECTOR_C: {
        return new VectorC(j);
      }
      case VAR_VECTOR_D: {
        return new VectorD(j);
      }
      case VAR_VECTOR_ANS: {
        return new VectorAnswer(j);
      }
      default: {
        // Other types count as vectors only when "tokenClass" is exactly "vector", which
        // VectorToken.serialize always writes.
        final String cls = j.getString("tokenClass");
        if ((cls!=null)&&(cls.equals("vector"))) {
          final String name = j.getString("symbol");
          // A missing or empty symbol means an anonymous vector that holds its own value. A
          // non-empty symbol means a NamedVector that reads its value from an environment.
          if ((name==null)||(name.isEmpty())) {
            return new VectorToken(j);
          }
          return new NamedVector(j);
        }
        // Not a vector.
      }
    }

    // Reached for any non-vector JSON, so callers must handle null.
    return null;
  }

  public static ArrayExpression a() {
    return VectorFactory.typeA;
  }

  public static ArrayExpression b() {
    return VectorFactory.typeB;
  }

  public static ArrayExpression c() {
    return VectorFactory.typeC;
  }

  public static ArrayExpression d() {
    return VectorFactory.typeD;
  }

  public static ArrayExpression e() {
    return VectorFactory.typeE;
  }

  public static VectorToken ofName(final String vname) {
    // Only the global table is prepared here. The returned NamedVector resolves its value against
    // whatever environment it is later evaluated in.
    final SymbolTable defaultEnv = SymbolTable.GLOBAL;
    ArrayExpression mtx = defaultEnv.getBinding(vname);
    if (mtx==null) {
      // A missing name gets a 1×3 array filled with defaults, which is stored in the global table.
      final ArrayExpression tkv = new ArrayExpression(1, 3);
      tkv.fillWithDefault();
      mtx = tkv;
      defaultEnv.putBinding(vname, mtx);
    }
    // Keep only the first row
    if (mtx.getRowCount()>1) {
      // Any extra rows in an existing binding are cut in place, leaving only the first.
      mtx.resize(1, mtx.getColumnCount());
    }
    return new NamedVector(vname, OperatorType.VAR_VECTOR);
  }

  /** Stores the evaluated value of the token as the answer vector. */
  public static void storeAnswer(final AbstractMatrixToken token, final Environment context) {
    // The new token is discarded, but its matrix is the static answer matrix, so the assignment
    // stays visible through every VectorAnswer.
    newAnswer().assign(token.evaluate(context), context);
  }

  static {
    // Each lettered vector and the answer get a separate 1×2 default matrix, so they never share
    // values with each other.
    typeA = MatrixTokenFactory.defaultMatrix(1, 2);
    typeB = MatrixTokenFactory.defaultMatrix(1, 2);
    typeC = MatrixTokenFactory.defaultMatrix(1, 2);
    typeD = MatrixTokenFactory.defaultMatrix(1, 2);
    typeE = MatrixTokenFactory.defaultMatrix(1, 2);
  }

  private static final ArrayExpression typeA;

  private static final ArrayExpression typeB;

  private static final ArrayExpression typeC;

  private static final ArrayExpression typeD;

  private static final ArrayExpression typeE;
}
