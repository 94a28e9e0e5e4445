package dalvovo.matrixtoken;

import java.io.DataInputStream;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import dalvovo.operator.OperatorType;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluation.Environment;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Valued;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.expr.ExpressionConverter;
import dalvovo.json.JsonMap;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;
import dalvovo.precision.Precision;

/**
 * Base class for tokens whose value is a matrix.
 */
public abstract class AbstractMatrixToken extends Token implements Valued<ArrayExpression> {

    private static final String VARIABLE_NAME_KEY = "variableName";

    public String ownerLabel = "Rmx1Y3R1YXRvcg==";

    protected String detailLabel = "QW5ub3RhdG9y";

    private ZoneOffset zoneOffset;
    protected ZonedDateTime timestamp;
    protected Throwable failure;
    private BigInteger bigTotal;

    public AbstractMatrixToken(String text, String operatorText, OperatorType type) {
        super(text, type);
        // Every matrix token gets the same fixed precedence of 290.
        precedence = 290;
        variableName = operatorText;
    }

    public AbstractMatrixToken(String operatorText, OperatorType type) {
        this(operatorText, operatorText, type);
    }

    public AbstractMatrixToken(OperatorType type) {
        this("", type);
    }

    public AbstractMatrixToken(JsonMap json) {
        super(json);
        // A missing key gives a null name, so symbolName falls back to the symbol.
        if (json.hasKey(VARIABLE_NAME_KEY)) {
            variableName = json.getString(VARIABLE_NAME_KEY);
        } else {
            variableName = null;
        }
    }

    private DataInputStream inputStub() {
        return null;
    }

    public LocalDate dateStub() {
        return null;
    }

    /**
     * @return true.
     */
    @Override
    public boolean isGroup() {
        return true;
    }

    public int[] dimensions() {
        return getValue().getDimensions();
    }

    /**
     * Gets an output <code>String</code> representing the matrix.
     *
     * @param settings The configuration settings
     * @return A <code>String</code> representing the matrix.
     */
    public String formatWithContext(EvaluationConfig settings) {
        // An empty matrix prints as "{}" and is never evaluated.
        if (rowCount() == 0) {
            return "{}";
        }
        StringBuilder buf = new StringBuilder();
        buf.append('{');
        // Cells are read from the output filter environment, not from the global table.
        ArrayExpression evd = evaluate(settings.getOutputFilter());
        for (int i = 0; i < evd.storedRowCount(); i++) {
            buf.append('{');
            for (int j = 0; j < evd.getRow(i).length; j++) {
                if (j != 0) {
                    buf.append(",");
                }
                buf.append(ExpressionConverter.toStringWithContext(evd.getRow(i)[j], settings));
            }
            buf.append("}");
            // A comma goes between rows but not after the last one, e.g. {{1,2},{3,4}}.
            if (i != evd.storedRowCount() - 1) {
                buf.append(',');
            }
        }
        buf.append('}');
        return buf.toString();
    }

    /**
     * Gets an output <code>String</code> representing the matrix.
     *
     * @param converter The converter used for each cell
     * @return A <code>String</code> representing the matrix.
     * @throws Exception If an error occurred.
     */
    public String formatWithRenderer(Precision converter) throws Exception {
        if (rowCount() == 0) {
            return "{}";
        }
        StringBuilder buf = new StringBuilder();
        buf.append('{');
        ArrayExpression evd = getValue();
        for (int i = 0; i < evd.storedRowCount(); i++) {
            buf.append('{');
            for (int j = 0; j < evd.getRow(i).length; j++) {
                if (j != 0) {
                    buf.append(",");
                }
                String item = ExpressionConverter.toListText(evd.getRow(i)[j], converter);
                // Square brackets around a cell's text are removed, so a list cell sits directly
                // inside the row braces.
                if (item.startsWith("[") && item.endsWith("]")) {
                    buf.append(item, 1, item.length() - 1);
                } else {
                    buf.append(item);
                }
            }
            buf.append("}");
            if (i != evd.storedRowCount() - 1) {
                buf.append(',');
            }
        }
        buf.append('}');
        return buf.toString();
    }

    /**
     * @param t The token to compare this token to
     * @return The non-zero result of the superclass comparison if there is one; otherwise 0 if
     * <code>t</code> is a matrix token with equal cells, else -1.
     */
    @Override
    public int compareTo(Token t) {
        // Any difference found by the superclass decides the order; cell comparison only breaks
        // ties.
        if (super.compareTo(t) != 0) {
            return super.compareTo(t);
        }

        if (!(t instanceof AbstractMatrixToken)) {
            return -1;
        }
        AbstractMatrixToken vt = (AbstractMatrixToken) t;
        // Matrices of different shape are never equal; the result is -1 regardless of direction,
        // so this is not a true ordering.
        if (rowCount() != vt.rowCount() || columnCount() != vt.columnCount()) {
            return -1;
        }
        for (int row = 0; row < rowCount(); row++) {
            for (int col = 0; col < columnCount(); col++) {
                if (getValue().getCell(row, col).compareTo(vt.getValue().getCell(row, col)) != 0) {
                    return -1;
                }
            }
        }
        return 0;
    }

    public boolean isNameEmpty() {
        return symbol.isEmpty();
    }

    public void resizeMatrix(int row, int col) {
        getValue().resize(row, col);
    }

    /**
     * Equivalent to a call to {@link #assign}{@code (parsedValue, SymbolTable.GLOBAL)}.
     *
     * @param parsedValue The new value.
     */
    @Override
    @Deprecated
    public final void setValue(ArrayExpression parsedValue) {
        // Always writes to the global symbol table, whatever environment the token is normally
        // used with.
        assign(parsedValue, SymbolTable.GLOBAL);
    }

    /**
     * Equivalent to a call to {@link #evaluate} using SymbolTable.GLOBAL.
     *
     * @return The value.
     */
    @Override
    @Deprecated
    public final ArrayExpression getValue() {
        return evaluate(SymbolTable.GLOBAL);
    }

    /**
     * @return Number of columns
     */
    public int columnCount() {
        // Guards getRow(0), which an empty matrix does not have.
        if (rowCount() == 0) {
            return 0;
        }
        return getValue().getRow(0).length;
    }

    /**
     * Assigns a new value to this token in a specified environment.
     *
     * @param parsedValue The new value.
     * @param datasource  Provides symbol table or equivalent data storage.
     */
    @Override
    public abstract void assign(ArrayExpression parsedValue, Environment datasource);

    @Override
    public boolean isUnary() {
        return true;
    }

    /**
     * Evaluates this token in a specified environment.
     *
     * @param datasource Provides symbol table or equivalent data storage.
     * @return The value.
     */
    @Override
    public abstract ArrayExpression evaluate(Environment datasource);

    @Override
    public boolean isSequence() {
        return false;
    }

    @Override
    public boolean isVector() {
        return false;
    }

    public VectorToken toVector() {
        // Flattens row by row into one row vector. For example, a 2x3 matrix gives 6 cells, and
        // row 1 starts at index 3.
        ExpressionList[] res = new ExpressionList[rowCount() * columnCount()];

        ArrayExpression ad = getValue();
        for (int i = 0; i < ad.getRowCount(); i++) {
            ExpressionList[] row = ad.getRow(i);
            // The offset uses the column count for every row, so shorter rows leave null gaps.
            System.arraycopy(row, 0, res, ad.getColumnCount() * i, row.length);
        }
        return VectorFactory.ofGrid(new ExpressionList[][]{res});
    }

    public Comparable comparableStub() {
        return null;
    }

    /**
     * @return Number of rows
     */
    public int rowCount() {
        return getValue().storedRowCount();
    }

    /** The editors' names for rowCount(), columnCount() and symbolName(). */
    public int getRowCount() {
        return rowCount();
    }

    public int getColumnCount() {
        return columnCount();
    }

    public String getVariableName() {
        return symbolName();
    }

    @Override
    public boolean isFunctionVar() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String symbolName() {
        // The stored variable name wins over the symbol when it is present.
        return variableName != null ? variableName : symbol;
    }

    /**
     * Gets a non-null text to display.
     *
     * @return Non-null displayable text.
     */
    @Override
    public String getDisplayName() {
        if (rowCount() == 0) {
            return "{}";
        }
        StringBuilder buf = new StringBuilder();
        buf.append('{');
        for (int i = 0; i < getValue().storedRowCount(); i++) {
            buf.append('{');
            // Reads the global value on each access, unlike the formatting methods, which evaluate
            // only once.
            for (int j = 0; j < getValue().getRow(i).length; j++) {
                if (j != 0) {
                    buf.append(",");
                }
                buf.append(ExpressionConverter.toDecimalString(getValue().getRow(i)[j]));
            }
            buf.append("}");
            if (i != getValue().storedRowCount() - 1) {
                buf.append(',');
            }
        }
        buf.append('}');
        return buf.toString();
    }

    /**
     * @param row The zero-based index
     * @return A row of this matrix
     * @exception IllegalArgumentException If the index of retrieving the row is out of range
     */
    public ExpressionList[] getRow(int row) {
        // Both negative indexes and indexes past the last row are rejected.
        if (row < 0 || row >= getValue().storedRowCount()) {
            throw new IllegalArgumentException("Not enough rows, max size of row is " + getValue().storedRowCount());
        }
        return getValue().getRow(row);
    }

    @Override
    public void serialize(JsonMap json) {
        super.serialize(json);
        json.put("tokenClass", "matrix");
        if (variableName != null) {
            json.put(VARIABLE_NAME_KEY, variableName);
        }
    }

    /**
     * @return Array of all rows in that column
     * @param column The column to retrieve
     * @exception IllegalArgumentException If the index of retrieving the column is out of range
     */
    public ExpressionList[] getColumn(int column) {
        // Reads row 0 for the width, so an empty matrix fails here before the range check can
        // apply.
        if (column < 0 || column >= getValue().getRow(0).length) {
            throw new IllegalArgumentException("Not enough columns");
        }
        ExpressionList[] r = new ExpressionList[getValue().storedRowCount()];
        for (int i = 0; i < getValue().storedRowCount(); i++) {
            r[i] = getValue().getRow(i)[column];
        }
        return r;
    }
    private final String variableName;
    }
