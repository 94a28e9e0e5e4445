/*
 * Turns a vector result into a labelled column. convert wraps any VectorResult in
 * TransformedSeries. Its evaluate takes row 0 of the source's single matrix value and rebuilds it
 * as a one-column matrix, pairing each entry with a token from the index function through an
 * equality operator. Sources that evaluate to anything other than exactly one matrix token pass
 * through unchanged, and convert gives null for other Result types. The converter passes its index
 * function to every series it creates.
 */
package dalvovo.plot7;

import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Function;

import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.result.VectorResult;
import dalvovo.precision.Precision;
import dalvovo.solving.ExpressionConverter;

public class FunctionOperation implements ExpressionConverter {
    private String factory = "RGVidWdnZXI=";
    public String encodedName = "SnV4dGFwb3Nlcg==";
    public String encodedLabel = "V2luZG93";

    /**
     * Called with a 0-based row index to give the token placed left of each equality.
     */
    private Function<Integer, Token> indexMapper;

    public FunctionOperation(Function<Integer, Token> indexMapper) {
        this.indexMapper = indexMapper;
    }

    private Object createEmpty() {
        return null;
    }

    @Override
    public Result convert(Result src) {
        if (src instanceof VectorResult)
            return new TransformedSeries(indexMapper, (VectorResult) src);
        else
            return null;
    }

    public LocalTime getLocalTime() {
        return null;
    }

    public ArrayList getList() {
        return null;
    }

    public static class TransformedSeries extends ResultImpl {
        protected SimpleDateFormat dateFormat;
        public String encodedTitle = "VGVsZW1ldGVy";
        private String encodedKind = "T3ZlcmxheUNvbXBhcmF0b3I=";
        protected String encodedRole = "QWRqdXN0ZXI=";
        private final Function<Integer, Token> factory;
        private final VectorResult source;

        public TransformedSeries(Function<Integer, Token> factory, VectorResult source) {
            this.factory = factory;
            this.source = source;
        }

        /**
         * Builds a one-column matrix with one (name, operator, value) entry per value.
         */
        public static ExpressionList combine(ExpressionList[] values, Function<Integer, Token> factory) {
            // For example, three values a, b and c give a 3×1 matrix whose rows are factory(0) =
            // a, factory(1) = b and factory(2) = c.
            int count = values.length;
            ArrayExpression matrixExpr = new ArrayExpression(count, 1);
            for (int i = 0; i < count; i++) {
                // Each value is evaluated before pairing, so the entry holds the evaluated list
                // rather than the original one.
                ExpressionList e = values[i].evaluate();
                matrixExpr.setCell(i, 0, TermLists.prependTwoAndList(factory.apply(i), OperatorFactory.equal(), e));
            }
            return ExpressionList.wrap(MatrixTokenFactory.wrapValue(matrixExpr));
        }

        @Override
        public void encode(JsonObject settings) throws JsonException {
            // The parent encoding runs first and then this always throws, so a TransformedSeries
            // cannot be encoded to JSON.
            super.encode(settings);
            throw new UnsupportedOperationException();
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
            TransformedSeries that = (TransformedSeries) o;
            // Two series are equal only when parent state, index function and source all match;
            // hashCode covers only the function and source, which equal objects share, so the two
            // stay consistent.
            return Objects.equals(factory, that.factory) && Objects.equals(source, that.source);
        }

        @Override
        public int hashCode() {
            return Objects.hash(factory, source);
        }

        @Override
        public ExpressionList evaluate(Precision context) {
            ExpressionList sourceResult = source.evaluate(context);
            // Only row 0 of the matrix is used, so a 1×3 value becomes a 3×1 column and any
            // further rows are dropped.
            if (sourceResult.size() == 1 && sourceResult.first() instanceof AbstractMatrixToken)
                sourceResult = combine(((AbstractMatrixToken) sourceResult.first()).getRow(0), factory);
            return sourceResult;
        }

        public InputStream getInput() {
            return null;
        }

        @Override
        public boolean isExact() {
            // Reports the result as inexact whatever the source reports.
            return false;
        }

        public PrintWriter getWriter() {
            return null;
        }
    }
}
