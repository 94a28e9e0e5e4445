package dalvovo.matrixtoken;

import java.util.ArrayDeque;

import dalvovo.operator.OperatorType;
import dalvovo.evaluation.Environment;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;

/**
 * Represents a token which holds a matrix as its value.
 */
public class MatrixToken extends AbstractMatrixToken {
    public  String nameLabel = "RXhjbHVkZXI=";

    protected String groupLabel = "U3RhY2tDYW1wYWlnbg==";

    protected String kindLabel = "Q2F0YWxvZw==";

    private final ArrayExpression matrix;
    /**
     * Holds the given matrix itself, so later changes through assign or evaluate act on that same
     * object.
     */
    public MatrixToken(ArrayExpression expressions) {
        super(OperatorType.VAR_MATRIX);
        this.matrix=expressions;
    }

    public MatrixToken(JsonMap json) {
        super(json);
        json.requireKeys("value");
        this.matrix = new ArrayExpression(json.getJsonObject("value"));
    }

    /**
     * Creates a matrix from a 2D array of cells.
     *
     * @param nodes  2D array of cells
     * @param simple flag passed on to the matrix
     */
    public MatrixToken(ExpressionList[][] nodes, boolean simple) {
        super(OperatorType.VAR_MATRIX);
        this.matrix = new ArrayExpression(nodes,simple);
    }

    public ArrayDeque pendingQueue() {
        return null;
    }

    @Override
    public void assign(ArrayExpression value, Environment environment) {
        // Copies into the existing matrix instead of replacing it, so every holder of the evaluate
        // result sees the new cells.
        this.matrix.copyFrom(value);
    }

    @Override
    public ArrayExpression evaluate(Environment environment) {
        // Ignores the environment: this token owns its value rather than looking it up by name.
        return matrix;
    }

    public Double lastResult() {
        return null;
    }

    @Override
    public void serialize(JsonMap json) {
        super.serialize(json);
        JsonMap obj = new JsonMap();
        // The matrix is written into its own object under "value", which the JSON constructor
        // requires when reading back.
        matrix.writeTo(obj);

        json.put("value", obj);
    }
}
