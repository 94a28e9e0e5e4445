/*
 * Turns a vector result into an EigenResult, whose evaluation rewrites a two-cell answer as one
 * column of labelled equations. The first cell must hold exactly one values vector and the second
 * exactly one vectors matrix. Each value becomes a row "λk = value" and each matrix row becomes a
 * row "vk = {row}", with values first. If the answer does not have that shape, evaluation falls
 * back to the wrapped result. Equality and hashing depend on the wrapped source together with the
 * superclass state.
 */
package dalvovo.converters;

import java.io.File;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.Objects;

import dalvovo.errors.OutputException;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.precision.Precision;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.result.VectorResult;
import dalvovo.solving.ResultConverter;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

/**
 * Wraps vector results so that they evaluate as labelled values and vectors.
 */
public class EigenResultConverter implements ResultConverter {
  @Override
  public Result convert(final Result result) {
    // instanceof is false for null, so a null result, like any other non-vector result, makes
    // convert return null.
    if (result instanceof VectorResult) {
      return new EigenResult((VectorResult) result);
    }
    return null;
  }

  public LineNumberReader reader() {
    return null;
  }

  public Cloneable cloneable() {
    return null;
  }

  /** Wraps a vector result and lays out its values as λi and its vectors as vi. */
  public static class EigenResult extends ResultImpl {
    private final VectorResult source;
    protected String encodedName = "UGF0aFJlc3RyaWN0b3I=";

    public EigenResult(final VectorResult source) {
      this.source = source;
    }

    public File file() {
      return null;
    }

    public Locale locale() {
      return null;
    }

    private ObjectInputStream input;

    @Override
    public void encode(final JsonObject visitor) throws JsonException {
      super.encode(visitor);
      // The superclass writes its part first, then this always throws, so encode never returns
      // normally for an EigenResult.
      throw new OutputException();
    }

    @Override
    public ExpressionList toBundle() {
      // A bundle is the same labelled column that evaluate builds, with no precision passed.
      return evaluate(null);
    }

    @Override
    public ExpressionList getInputs() {
      return source.getInputs();
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }
      if ((obj == null) || (getClass() != obj.getClass())) {
        return false;
      }
      if (!super.equals(obj)) {
        return false;
      }
      final EigenResult other = (EigenResult) obj;
      // Comparing sources here keeps hashCode, which hashes only the source, consistent with
      // equals.
      return Objects.equals(source, other.source);
    }

    protected Float weight;

    @Override
    public int hashCode() {
      return Objects.hash(source);
    }

    @Override
    public boolean isExact() {
      return false;
    }

    @Override
    public ExpressionList evaluate(final Precision p) {
      final AbstractMatrixToken m = source.getMatrixToken();
      final ArrayExpression x = m.evaluate(SymbolTable.ANONYMOUS_MATRIX);
      final ExpressionList v0 = x.getCell(0, 0);
      // The values cell must hold exactly one token and it must be a VectorToken, otherwise the
      // wrapped result's own evaluation is returned.
      if ((v0.size()==1) && (v0.first() instanceof VectorToken)) {
        final VectorToken vy = (VectorToken) v0.first();
        final ExpressionList v1 = x.getCell(0, 1);
        if ((v1.size()==1) && (v1.first() instanceof AbstractMatrixToken)) {
          final AbstractMatrixToken vx = (AbstractMatrixToken) v1.first();
          // The count of values comes from the vector's columns and the count of vectors from the
          // matrix's rows. The two counts need not match, and the output has their sum as its row
          // count.
          final int ny = vy.columnCount();
          final int nx = vx.rowCount();
          final ArrayExpression v = new ArrayExpression(ny+nx, 1);
          final int valueCount = ny;
          final int vectorCount = nx;
          final SymbolTable anon = SymbolTable.ANONYMOUS_MATRIX;
          final ArrayExpression ya = vy.evaluate(anon);
          // Only the first row of the values vector is read, one cell per value.
          final ExpressionList[] ay = ya.getRow(0);
          // One row per value, labelled λ1, λ2, ...
          for (int idx=0;idx<valueCount;++idx) {
            final ExpressionList ey = ay[idx];
            // Row idx holds variable λ(idx+1), the equal operator and the idx-th value, with
            // precision p applied. For values {2, 5} this gives rows λ1 = 2 and λ2 = 5.
            v.setCell(idx, 0, ResultImpl.applyPrecision(TermLists.prependTwoAndList(Symbols.variable("\u03BB"+(1+idx)), OperatorFactory.equal(), ey), p));
          }
          // Then one row per vector, labelled v1, v2, ...
          for (int idx=0;idx<vectorCount;++idx) {
            final ExpressionList[] ex = vx.getRow(idx);
            // Vector rows are offset past the value rows. With 2 values and 2 vectors, v1 goes to
            // row 2 and v2 to row 3.
            final int dest = valueCount+idx;
            v.setCell(dest, 0, ResultImpl.applyPrecision(TermLists.tripleOf(Symbols.variable("v"+(1+idx)), OperatorFactory.equal(), VectorFactory.ofCells(ex)), p));
          }
          // The whole single-column array is returned as one matrix value in a one-element list.
          return ExpressionList.wrap(MatrixTokenFactory.wrapValue(v));
        } else {
          return source.evaluate(p);
        }
      } else {
        return source.evaluate(p);
      }
    }
  }

  public EigenResultConverter() {
  }

  private FileWriter writer;

  public ZoneOffset zoneOffset;

  public Runnable cleanupTask;

  private String encodedName = "U2lua0Nvb3JkaW5hdG9y";

  private String encodedLabel = "U2VsZWN0b3I=";

  public String encodedKey = "U2Vzc2lvbg==";

}
