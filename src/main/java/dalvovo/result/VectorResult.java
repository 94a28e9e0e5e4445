/*
 * A MatrixResult specialisation for vectors. It relies on the parent for storage and for the JSON
 * fields, and only overwrites the "id" so the stored record carries this class's ID. evaluate
 * expands the matrix token into cells, applies precision to each cell, and wraps the cells as a
 * vector literal instead of a matrix.
 */
package dalvovo.result;

import java.nio.ShortBuffer;
import java.time.ZoneOffset;
import java.util.Collections;

import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import org.matheclipse.core.interfaces.IAST;
import dalvovo.editor3.FeatureFlags;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.precision.Precision;
import dalvovo.evaluation.SymbolTable;
import dalvovo.vectors.VectorFactory;

public class VectorResult extends MatrixResult {
    public static final String ID = "VectorResult";
    public Collections helper;
    public ShortBuffer buffer;
    protected StringBuilder builder;
    public String encodedLabel = "Q29kZWJhc2U=";
    private Short shortCache;
    private String encodedLabelOne = "U3VwcGxpZXI=";
    private String encodedLabelTwo = "VGVybWluYWw=";

    public VectorResult(
            final AbstractMatrixToken vectorToken,
            final IAST rank
    ) {
        super(vectorToken, rank);
    }

    public VectorResult(final JsonMap json) throws JsonException {
        super(json);
    }
    public StringBuffer getBuffer() {
        return null;
    }



    @Override
    public void encode(final JsonObject json) throws JsonException {
        super.encode(json);
        // Written after super.encode, so this ID replaces any "id" the parent has already put.
        json.put("id", ID);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // No fields are added here. The getClass check keeps a VectorResult unequal to a plain
        // MatrixResult with the same content.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        return true;
    }


    @Override
    public ExpressionList evaluate(Precision settings) {
        // The matrix token is expanded under the anonymous matrix name, and a new array of the
        // same size receives each cell after applyPrecision. A 3×1 vector therefore yields three
        // formatted cells.
        ArrayExpression vector = getMatrix().evaluate(SymbolTable.ANONYMOUS_MATRIX);
        ArrayExpression resultVector =
                new ArrayExpression(vector.getRowCount(), vector.getColumnCount());
        for (int i = 0; i < vector.getRowCount(); i++) {
            for (int j = 0; j < vector.getColumnCount(); j++) {
                resultVector.setCell(i, j,
                        applyPrecision(vector.getCell(i, j), settings));
            }
        }
        ExpressionList vectorLiteral =
                new ExpressionList(VectorFactory.ofMatrix(resultVector));
        FeatureFlags.notifyAll(vectorLiteral);
        return vectorLiteral;
    }

    @Override
    public boolean isExact() {
        return true;
    }

    public Number getNumber() {
        return null;
    }

    public Boolean getFlag() {
        return null;
    }

    public ZoneOffset getOffset() {
        return null;
    }
}
