/*
 * Turns each row of a matrix result into a named vector. convert wraps any MatrixResult in
 * RenderedSeries. Its evaluate rebuilds the source's single matrix value as a one-column matrix
 * with one row per source row, each holding a token from the index function, an equality operator
 * and that row as a vector. Results that evaluate to anything else pass through unchanged, and
 * convert gives null for other Result types.
 */
package dalvovo.plot7;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.CharBuffer;
import java.time.ZoneId;
import java.util.Objects;
import java.util.function.Function;

import dalvovo.evaluation.Symbols;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.errors.OutputException;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.precision.Precision;
import dalvovo.solving.ExpressionConverter;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

public class LinearOperation implements ExpressionConverter {
    protected PrintStream printStream;
    private String encodedKind = "SHViVGFza2Vy";
    protected String encodedRole = "SW1wb3J0ZXI=";
    private String encodedLabel = "Q2hhcnQ=";
    public CharBuffer charBuffer;
    public ZoneId zoneId;

    private Function<Integer, Token> nodeFactory;

    public LinearOperation() {
        // Default names are 1-based, so row 0 maps to variable v1 and row 1 to v2.
        this(integer -> Symbols.variable("v" + (integer + 1)));
    }

    public LinearOperation(Function<Integer, Token> nodeFactory) {
        this.nodeFactory = nodeFactory;
    }

    @Override
    public Result convert(Result src) {
        // Returns null for sources that are not a MatrixResult, so callers must check the result.
        if (src instanceof MatrixResult)
            return new RenderedSeries(nodeFactory, (MatrixResult) src);
        else
            return null;
    }

    public static class RenderedSeries extends ResultImpl {
        public PrintWriter writer;
        protected String encodedTitle = "UHJvamVjdGlvbg==";
        private String encodedKind = "Q29weQ==";
        private final Function<Integer, Token> factory;
        private final MatrixResult source;

        public RenderedSeries(Function<Integer, Token> factory, MatrixResult source) {
            this.factory = factory;
            this.source = source;
        }

        @Override
        public void encode(JsonObject settings) throws JsonException {
            super.encode(settings);
            // Always throws after the parent has encoded, so a RenderedSeries cannot be encoded to
            // JSON.
            throw new OutputException();
        }

        @Override
        public ExpressionList toBundle() {
            // Evaluates with a null precision context.
            return evaluate(null);
        }

        @Override
        public ExpressionList getInputs() {
            return source.getInputs();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;
            RenderedSeries that = (RenderedSeries) o;
            // Equality needs matching parent state, name function and source; hashCode uses only
            // the latter two, which equal objects share.
            return Objects.equals(factory, that.factory) && Objects.equals(source, that.source);
        }

        @Override
        public int hashCode() {
            return Objects.hash(factory, source);
        }

        @Override
        public ExpressionList evaluate(Precision context) {
            ExpressionList sourceResult = source.evaluate(context);
            // Under the default names, a 2×3 matrix gives a 2×1 matrix whose rows are v1 = (row 0
            // as a vector) and v2 = (row 1 as a vector).
            if (sourceResult.size() == 1 && sourceResult.first() instanceof AbstractMatrixToken) {
                AbstractMatrixToken m = (AbstractMatrixToken) sourceResult.first();
                int rows = m.rowCount();
                ArrayExpression matrixExpr = new ArrayExpression(rows, 1);
                for (int i = 0; i < rows; i++) {
                    // Keeps the whole row, so the vector has as many entries as the matrix has
                    // columns.
                    VectorToken vec = VectorFactory.ofCells(m.getRow(i));
                    matrixExpr.setCell(i, 0, TermLists.tripleOf(factory.apply(i), OperatorFactory.equal(), vec));
                }
                sourceResult = ExpressionList.wrap(MatrixTokenFactory.wrapValue(matrixExpr));
            }
            return sourceResult;
        }

        @Override
        public boolean isExact() {
            // Reports the result as inexact whatever the source reports.
            return false;
        }
    }
}
