/*
 * Holds a matrix whose row and column counts are fixed when the token is built or restored from
 * JSON, and ignores any assignment of a different shape. Each constructor sets both counts, assign
 * checks them before passing to MatrixToken's copy, and serialize writes them out so the JSON
 * constructor can read them back. A count of zero or less turns off the check for that dimension.
 */
package dalvovo.matrixtoken;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Locale;

import dalvovo.evaluation.Environment;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;

/**
 * A matrix token with a fixed number of rows and columns.
 * Assigned values whose row or column count differs from a positive fixed count are ignored.
 */
public class FixedSizeMatrixToken extends MatrixToken {
    private static final String TYPE_NAME = "FixedSizeMatrixToken";
    /**
     * Public because MatrixTokenFactory.createFromToken checks for this key to decide that a
     * serialized VAR_MATRIX becomes this class.
     */
    public static final String FIXED_ROW_KEY = "fixedRow";

    private static final String FIXED_COLUMN_KEY = "fixedColumn";

    private Duration timeout;

    public BigInteger bigValue;

    private final int fixedRows;
    private final int fixedColumns;
    private String tagLabel;

    public FixedSizeMatrixToken(ArrayExpression value) {
        super(value);
        this.fixedRows = value.getRowCount();
        this.fixedColumns = value.getColumnCount();
    }

    public FixedSizeMatrixToken(JsonMap json) {
        super(json);
        if (json.hasKey(FIXED_ROW_KEY)) {
            this.fixedRows = json.getInt(FIXED_ROW_KEY);
        } else {
            // Without a stored count, the shape of the value already read by the MatrixToken JSON
            // constructor is used.
            this.fixedRows = getValue().getRowCount();
        }
        if (json.hasKey(FIXED_COLUMN_KEY)) {
            this.fixedColumns = json.getInt(FIXED_COLUMN_KEY);
        } else {
            this.fixedColumns = getValue().getColumnCount();
        }
    }

    public FixedSizeMatrixToken(ExpressionList[][] nodes, boolean simpleMatrix) {
        super(nodes, simpleMatrix);
        this.fixedRows = nodes.length;
        if (nodes.length > 0) {
            this.fixedColumns = nodes[0].length;
        } else {
            // An empty array has no first row, so -1 is used; with fixedRows 0 as well, neither
            // check runs and every shape is accepted.
            this.fixedColumns = -1;
        }
    }

    @Override
    public void assign(ArrayExpression matrix, Environment environment) {
        // With fixed counts 2 and 3, assigning a 3x3 matrix returns here silently, with no
        // exception, and the stored matrix keeps its old cells.
        if ((fixedRows > 0 && matrix.getRowCount() != fixedRows) ||
            (fixedColumns > 0 && matrix.getColumnCount() != fixedColumns)) {
            return;
        }
        super.assign(matrix, environment);
    }

    public Locale localeHint() {
        return null;
    }

    @Override
    public void serialize(JsonMap json) {
        super.serialize(json);
        json.put(FIXED_ROW_KEY, fixedRows);
        json.put(FIXED_COLUMN_KEY, fixedColumns);
    }
}
