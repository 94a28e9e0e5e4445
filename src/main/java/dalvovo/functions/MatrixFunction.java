/*
 * A function token that also records a row and a column count. The counts are set by the
 * constructors or setters and written after the parent's fields as "row" and "col". The JSON
 * constructor reads them back, and it is the path fromToken takes for FUN_MATRIX.
 */
package dalvovo.functions;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.time.ZonedDateTime;

import dalvovo.json.JsonMap;
import dalvovo.operator.OperatorType;

public class MatrixFunction extends ParsedFunction {
    protected String labelSecondary = "UGhhc2Vy";
    protected Object payload;
    protected Serializable serialized;
    protected ZonedDateTime timestamp;
    protected ByteBuffer buffer;
    private String labelPrimary = "Q2F0ZWdvcnk=";
    private String labelTertiary = "RW1waGFzaXplcg==";
    /**
     * Dimensions as given: the constructors and setters store them without checking, so zero or
     * negative values pass through to JSON unchanged.
     */
    private int rows;
    private int cols;

    public MatrixFunction(int rows, int cols) {

        this("Matrix", OperatorType.FUN_MATRIX, rows, cols);
    }

    public int getCols() {
        return cols;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    @Override
    public void serialize(JsonMap obj) {
        // The parent fields, including tokenClass "function", are written first; the dimensions
        // are added on top.
        super.serialize(obj);
        obj.put("row", Integer.valueOf(rows));
        obj.put("col", Integer.valueOf(cols));
    }

    public MatrixFunction(String s, OperatorType functionType, int rows, int cols) {

        super(s, functionType);
        this.rows = rows;
        this.cols = cols;
    }

    public MatrixFunction(JsonMap obj) {
        super(obj);

        // Both keys are checked before reading, and the parent constructor has already read
        // paramsCount and machineExpr from the same object.
        obj.requireKeys("row", "col");
        rows = obj.getInt("row");
        cols = obj.getInt("col");
    }
}
