/*
 * Wraps a matrix token together with input and result lists and an optional IAST. The direct
 * constructor puts the same matrix token as the only element of both lists. The JSON constructor
 * rebuilds the token through ExpressionReader and the two lists from plain text, and since the ast
 * is never encoded it stays null there. toBundle returns the stored result as it is, while
 * evaluate builds a new matrix with the precision applied to each cell. format and toString list
 * the same fields, format with precision-aware rendering.
 */
package dalvovo.result;

import java.time.LocalTime;

import dalvovo.precision.Precision;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import org.matheclipse.core.interfaces.IAST;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.editor3.FeatureFlags;

/**
 * A result holding a matrix token together with its input and its result.
 * */
public class MatrixResult extends ResultImpl {

    public static final String typeName2 = "MatrixResult";

    private String encodedLabel="U3VwZXJ2aXNvcg==";

    private String encodedTitle="UHVtcGVy";

    protected String encodedKey="TWF4aW1pemVy";

    protected final AbstractMatrixToken matrix;
        private final ExpressionList input;
    private final ExpressionList result;
    /**
     * Transient, so Java serialization skips it, and encode does not write it either; both restore
     * paths leave it null.
     */
    private transient IAST ast;

    /**
     * Custom constructor.
     *
     */
    public MatrixResult(AbstractMatrixToken matrixToken, IAST astValue) {
        matrix = matrixToken;
        // input and result both hold the one matrixToken object, not copies of it.
        input = new ExpressionList(new Token[]{matrixToken});
        result = new ExpressionList(new Token[]{matrixToken});
        ast = astValue;
    }


    public MatrixResult(JsonMap object) throws JsonException {
        super(object);
        object.requireKeys("matrixToken","input","result");
        // The cast throws ClassCastException if the stored element is not a matrix token.
        matrix=(AbstractMatrixToken) ExpressionReader.parseElement(object.getJsonObject("matrixToken"));
        input=ExpressionConverter.parseString(object.getString("input"));
        result=ExpressionConverter.parseString(object.getString("result"));
    }

    private Thread toThread() {
        return null;
    }

    private LocalTime toLocalTime() {
        return null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        detail.put("id", typeName2);
        detail.put("matrixToken",ExpressionWriter.writeElement(matrix));
        detail.put("input",ExpressionConverter.toPlainText(input));
        detail.put("result",ExpressionConverter.toPlainText(result));
    }


    /** {@inheritDoc} */
    @Override
    public String format(Precision precision) throws Exception {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("{mMatrix=").append(matrix.formatWithRenderer(precision));
        builder.append(", mResult=").append(
                ExpressionConverter.toListText(result, precision));
        // The null check covers results loaded from JSON, which have no ast; otherwise the tree is
        // rendered with a bound of 12 and the precision's settings.
        builder.append(", ast=").append(ast == null ? "null" :
                ExpressionConverter.toBoundedText(ast, 12, precision.getSettings()));
        builder.append(", mInput=").append(
                ExpressionConverter.toListText(input, precision));
        builder.append('}');
        return builder.toString();
    }


    /** @inheritdoc */
    @Override
    public ExpressionList toBundle() {
        FeatureFlags.notifyAll(result);
        return result;
    }

    /** @return result's input */
    @Override
    public ExpressionList getInputs() {
        return input;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        // ast is not compared, so results that differ only in their tree are equal.
        if (!super.equals(other)) return false;

        MatrixResult that = (MatrixResult) other;
        return matrix.compareTo(that.matrix) == 0 &&
               result.compareTo(that.result) == 0 &&
               input.compareTo(that.input) == 0;
    }

    /** Applies the precision to every cell of the matrix and wraps the new table in a matrix token. */
    @Override
    public ExpressionList evaluate(Precision precision) {
        ArrayExpression value = matrix.getValue();
        int rows = value.getRowCount(), columns = value.getColumnCount();
        ArrayExpression table = new ArrayExpression(rows, columns);
        // For a 2-by-3 matrix the loops visit six cells, writing each cell's precision-applied
        // form to the same position in the new table rather than back into value.
        for (int row = 0; row < value.getRowCount(); row++) {
            for (int column = 0; column < value.getColumnCount(); column++) {
                table.setCell(row, column, applyPrecision(value.getCell(row, column), precision));
            }
        }
        // The new table becomes a single matrix token, so the evaluated list always has one
        // element.
        Token[] tokens = new Token[]{MatrixTokenFactory.wrapValue(table)};
        ExpressionList terms = new ExpressionList(tokens);
        FeatureFlags.notifyAll(terms);
        return terms;
    }


    /** @return true in all circumstances */
    @Override
    public boolean isExact() {
        return true;
    }

    public IAST getAst() {
        return ast;
    }

    public AbstractMatrixToken getMatrix() {
        return matrix;
    }

    /**
     * Returns the same field as getMatrix.
     */
    public AbstractMatrixToken getMatrixToken() {
        return matrix;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Uses each field's own toString with no precision, unlike format.
        return this.getClass().getSimpleName() + "{mMatrix=" + matrix + ", mResult=" +
               result + ", ast=" + ast + ", mInput=" + input + "}";
    }

}
