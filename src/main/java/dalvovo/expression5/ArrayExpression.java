/*
 * Holds a grid of ExpressionList cells as an array of row arrays, and lets callers read, replace,
 * reshape, compare and serialize it. Dimensions are read from the stored arrays: the row count is
 * the outer length and the column count is the length of row 0, so all rows must keep one length.
 * The reshaping methods rebuild arrays rather than grow them. The fill and update methods either
 * store new cell references or rewrite existing lists in place, which matters when lists are
 * shared. writeTo and the JsonMap constructor use the same row, col and value layout.
 */
package dalvovo.expression5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.errors.ContextException;
import dalvovo.expression.Token;
import dalvovo.json.JsonMap;
import dalvovo.exceptions.RowLengthMismatchException;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.serialization.JsonFormatException;

public class ArrayExpression implements Serializable, Cloneable, Comparable<ArrayExpression> {
    private int rows;
    private int cols;
    private ExpressionList[][] cells;

    /**
     * Returns the stored array itself, not a copy, so writes through it change this grid;
     * cellsArray does the same.
     */
    public ExpressionList[][] getCells() {
        return cells;
    }

    public ExpressionList[][] cellsArray() {
        return cells;
    }

    public int getColumnCount() {
        return getDimensions()[1];
    }

    public int storedRowCount() {
        return cells.length;
    }

    public int getRowCount() {
        return getDimensions()[0];
    }

    public int[] getDimensions() {
        int rows = storedRowCount();
        // An empty outer array gives 0x0, so ArrayExpression(0, 5) reports 0 columns; otherwise
        // row 0's length stands for every row.
        return rows > 0 ? new int[]{rows, getRow(0).length} : new int[]{0, 0};
    }

    public boolean anyMatch(Predicate<ExpressionList> predicate) {
        // Visits cells row by row and stops at the first match; a grid with no cells returns
        // false.
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                if (predicate.test(getCell(i, j))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void insertColumn(int index, ExpressionList[] columnArray) {
        // index may equal the column count, which appends the column; the new column must hold one
        // entry per row.
        if (index < 0 || index > getColumnCount()) {
            throw new IndexOutOfBoundsException("index=" + index + ";length=" + getColumnCount());
        }
        if (columnArray.length != getRowCount()) {
            throw new IllegalArgumentException("columnArray.length=" + columnArray.length + ";rowCount=" + getRowCount());
        }
        // Each row is rebuilt one longer: for row [a, b] and index 1 the copies give [a, x, b],
        // where x is columnArray[i].
        for (int i = 0; i < cells.length; i++) {
            ExpressionList[] out = new ExpressionList[cells[i].length + 1];

            System.arraycopy(cells[i], 0, out, 0, index);
            out[index] = columnArray[i];
            System.arraycopy(cells[i], index, out, index + 1, cells[i].length - index);
            cells[i] = out;
        }
    }

    public void setCellFromList(int row, int column, List<Token> list) {
        cells[row][column] = new ExpressionList(list);
    }

    public void setCell(int row, int column, ExpressionList list) {
        cells[row][column] = list;
    }

    public ArrayExpression transpose() {
        int rows = getRowCount();
        int cols = getColumnCount();
        ArrayExpression result = new ArrayExpression(cols, rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                result.setCell(j, i, getCell(i, j));
            }
        }
        return result;
    }

    public void setRow(int row, ExpressionList[] rowArray) {
        // Checked against the column count read from the stored cells.
        if (rowArray.length != getColumnCount()) {
            throw new RowLengthMismatchException(getColumnCount());
        }
        // The given array becomes the row itself; it is not copied.
        cells[row] = rowArray;
    }

    public void insertRow(int row, ExpressionList[] rowArray) {
        // An empty grid takes its width from rowArray; otherwise rowArray needs at least
        // columnCount entries, only the first columnCount are kept, and row must lie in 0..row
        // count.
        int columnCount = cells.length == 0 ? rowArray.length : getColumnCount();
        ExpressionList[][] out = new ExpressionList[cells.length + 1][columnCount];
        System.arraycopy(cells, 0, out, 0, row);
        // Existing row arrays are moved, not copied, and rows from the insertion point shift down
        // one: rows [r0, r1] with row 1 give [r0, new, r1].
        System.arraycopy(this.cells, row, out, row + 1, this.cells.length - row);
        ExpressionList[] of = new ExpressionList[columnCount];
        System.arraycopy(rowArray, 0, of, 0, columnCount);
        out[row] = of;

        this.cells = out;
    }

    /**
     * Every cell gets its own empty list, so refilling one cell in place leaves the others alone.
     */
    public ArrayExpression(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        cells = new ExpressionList[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = new ExpressionList();
            }
        }
    }

    public ArrayExpression(double[][] array) {
        // Needs at least one row; row 0's width is used for every row, and each number is wrapped
        // in a single NumberToken.
        cells = new ExpressionList[array.length][array[0].length];
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[0].length; j++) {
                cells[i][j] = new ExpressionList(new NumberToken(array[i][j]));
            }
        }
    }

    public ArrayExpression(int[][] array) {
        // An empty input gives a 0x0 grid instead of reading row 0.
        if (array.length == 0) {
            cells = new ExpressionList[0][0];
        } else {
            cells = new ExpressionList[array.length][array[0].length];
            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < array[0].length; j++) {
                    cells[i][j] = new ExpressionList(new NumberToken(array[i][j]));
                }
            }
        }
    }

    public ArrayExpression(ExpressionList[][] cells, boolean copy) {
        if (copy) {
            // clone copies only the outer array: adding or removing rows stays separate, but row
            // arrays and cell lists are shared with the caller.
            this.cells = cells.clone();
        } else {
            this.cells = cells;
        }
    }

    public ArrayExpression(JsonMap jsonObject) {
        // Reads the layout writeTo produces. A value entry that is not a list, or a cell that is
        // not a JsonMap, raises JsonFormatException, and fewer entries than row or col fail in
        // List.get.
        jsonObject.requireKeys("row", "col", "value");
        int rows = jsonObject.getInt("row");
        int cols = jsonObject.getInt("col");
        List<?> array = jsonObject.getArray("value");
        cells = new ExpressionList[rows][cols];
        for (int i = 0; i < rows; i++) {
            if (array.get(i) instanceof List) {
                List<?> o = (List<?>) array.get(i);
                for (int j = 0; j < cols; j++) {
                    if (o.get(j) instanceof JsonMap) {
                        cells[i][j] = ExpressionReader.parseTokens((JsonMap) o.get(j));
                    } else {
                        throw new JsonFormatException(jsonObject);
                    }
                }
            } else {
                throw new JsonFormatException(jsonObject);
            }

        }
    }

    public ExpressionList getCell(int row, int col) {
        return cells[row][col];
    }

    @Override
    public String toString() {
        return "ArrayExpression{" +
                "array=" + Arrays.deepToString(cells) +
                '}';
    }

    public void removeRow(int row) {
        // Builds an outer array one shorter and moves later rows up by one; row must be a valid
        // row index.
        ExpressionList[][] out = new ExpressionList[cells.length - 1][getColumnCount()];

        System.arraycopy(cells, 0, out, 0, row);
        System.arraycopy(this.cells, row + 1, out, row, this.cells.length - row - 1);

        cells = out;
    }

    public void resize(int rows, int cols) {
        int oldRows = getRowCount();
        int oldCols = getColumnCount();
        // Columns are adjusted first, keeping existing cells and padding with new empty lists or
        // cutting off the right; rows are then added at the bottom or removed from it. For 2x2 to
        // 3x3, each row gains one empty cell, then one row of three empty lists is appended.
        if (oldCols != cols) {
            for (int i = 0; i < oldRows; i++) {
                ExpressionList[] oldRowValues = cells[i];
                cells[i] = new ExpressionList[cols];
                for (int j = 0; j < cols; j++) {
                    if (j >= oldRowValues.length) {
                        cells[i][j] = new ExpressionList();
                    } else {
                        cells[i][j] = oldRowValues[j];
                    }
                }
            }
        }
        if (rows > getRowCount()) {
            for (int i = 1; i <= rows - oldRows; i++) {
                ExpressionList[] values = new ExpressionList[cols];
                for (int j = 0; j < cols; j++) {
                    values[j] = ExpressionList.create();
                }
                // Inserting at the current row count appends; on an empty grid insertRow takes its
                // width from values.
                insertRow(getRowCount(), values);
            }

        } else if (rows < oldRows) {
            while (getRowCount() > rows) {
                removeRow(getRowCount() - 1);
            }


        }
    }

    public Shape getShape() {
        return new Shape(getRowCount(), getColumnCount());
    }

    public ExpressionList[] getRow(int row) {
        return cells[row];
    }

    @Override
    public ArrayExpression clone() {
        try {
            // Object.clone copies the field that holds the cells array, so the clone shares that
            // array. Cell writes, insertColumn and removeColumn on either object show in both
            // until one of them gets a new outer array, for example through insertRow or
            // removeRow.
            return (ArrayExpression) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ContextException(e);
        }
    }

    public ArrayExpression deepCopy() {
        int rows = getRowCount();
        int cols = getColumnCount();
        ArrayExpression arrayExpression = new ArrayExpression(rows, cols);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Unlike clone, each cell of the new grid holds what evaluate() returns for the
                // source cell, not the source list itself.
                arrayExpression.setCell(i, j, getCell(i, j).evaluate());
            }
        }
        return arrayExpression;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArrayExpression)) return false;
        ArrayExpression arr2 = (ArrayExpression) obj;
        // Arrays.deepEquals compares cell by cell using each ExpressionList's equals; hashCode
        // reads the same cells, so equal grids hash alike.
        return Arrays.deepEquals(getCells(), arr2.getCells());
    }

    public void setCellEvaluated(int row, int col, ExpressionList list) {
        cells[row][col] = list.evaluate();
    }

    public void copyFrom(ArrayExpression arr2) {
        if (arr2 == null) {
            return;
        }
        // A null source is ignored; otherwise the outer array is copied while row arrays and lists
        // stay shared with arr2.
        assignCells(arr2.cells);
    }

    public void assignCells(ExpressionList[][] out) {
        cells = out.clone();
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(getCells());
    }

    @Override
    public int compareTo(ArrayExpression o2) {
        if (o2 == this) {
            return 0;
        }
        // Different shapes order by row count, then column count, without looking at cells, so a
        // 2x3 grid sorts before a 3x1 one. Equal shapes compare cells row by row and return the
        // first non-zero result.
        if (!o2.getShape().equals(this.getShape())) {
            int byRows = Integer.compare(getRowCount(), o2.getRowCount());
            return byRows != 0 ? byRows : Integer.compare(getColumnCount(), o2.getColumnCount());
        }
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                int result = getCell(i, j).compareTo(o2.getCell(i, j));
                if (result != 0) {
                    return result;
                }
            }
        }
        return 0;
    }

    /**
     * Immutable pair of row and column counts; equality needs both to match.
     */
    public static class Shape {
        private final int rows;
        private final int cols;

        public Shape(int rows, int cols) {


            this.rows = rows;
            this.cols = cols;
        }

        public int getCols() {
            return cols;
        }

        public int getRows() {
            return rows;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Shape)) return false;
            Shape shape = (Shape) obj;
            if (rows != shape.rows) return false;
            return cols == shape.cols;
        }

        @Override
        public int hashCode() {
            // For 2 rows and 3 columns this gives 2 * 31 + 3 = 65.
            return rows * 31 + cols;
        }
    }

    /** The matrix editors' name for Shape. */
    public static class Size extends Shape {
        /**
         * Shape.equals accepts any Shape, so a Size equals a Shape with the same counts.
         */
        public Size(int rows, int cols) {
            super(rows, cols);
        }

        public int getColumns() {
            return getCols();
        }
    }

    /** The matrix editors' name for getShape(). */
    public Shape getSize() {
        return getShape();
    }

    /** Empties every cell. */
    public void clear() {
        // fill stores the result of evaluating this empty list in each cell, replacing the cell
        // references.
        fill(new ExpressionList());
    }

    public void updateCells(BiFunction<Integer, Integer, ExpressionList> function) {
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // Rewrites each existing list in place rather than storing the returned one, so
                // code holding a cell list sees the new tokens; rows are walked by their own
                // lengths.
                cells[i][j].replaceWith(function.apply(i, j));
            }

        }
    }

    public void fill(ExpressionList number) {
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                // Stores a new reference in each cell from a separate evaluate() call instead of
                // editing the old lists.
                cells[i][j] = number.evaluate();
            }
        }
    }

    public void fillEmptyFrom(Supplier<ExpressionList> value) {
        for (ExpressionList[] row : cells) {
            for (ExpressionList cell : row) {
                if (cell.isEmpty()) {
                    // The supplier is called once per empty cell and that list is refilled in
                    // place; non-empty cells are left as they are.
                    cell.replaceWith(value.get());
                }
            }
        }
    }

    public void writeTo(JsonMap jsonObject) {
        // Writes row, col and a value list of rows, each cell a JsonMap filled by
        // ExpressionWriter.writeTokens; the JsonMap constructor reads this back.
        jsonObject.put("row", getRowCount());
        jsonObject.put("col", getColumnCount());
        List<Object> array = new ArrayList<>();
        for (int i = 0; i < getRowCount(); i++) {
            List<Object> list = new ArrayList<>();
            for (int j = 0; j < getColumnCount(); j++) {
                JsonMap jsonObject1 = new JsonMap();
                ExpressionWriter.writeTokens(getCell(i, j), jsonObject1);
                list.add(jsonObject1);
            }
            array.add(list);
        }
        jsonObject.put("value", array);
    }

    public void fillEmpty(ExpressionList value) {
        for (ExpressionList[] row : cells) {
            for (ExpressionList cell : row) {
                if (cell.isEmpty()) {
                    cell.replaceWith(value.evaluate());
                }
            }
        }
    }

    public void shareFrom(ArrayExpression arr2) {
        if (arr2 == null) {
            return;
        }
        // Unlike copyFrom, the outer array itself is shared, so edits to rows and cells through
        // either object show in both.
        cells = arr2.cells;
    }

    public void fillWithDefault() {
        for (ExpressionList[] cells : this.cells) {
            for (ExpressionList cell : cells) {
                // Each cell list is emptied and given one token from a fresh TokenFactory.digit0()
                // call.
                cell.replaceWithSingle(TokenFactory.digit0());

            }
        }
    }

    public void forEachCell(Consumer<ExpressionList> consumer) {
        // Row-major order, the same order anyMatch uses.
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                consumer.accept(getCell(i, j));
            }
        }
    }

    public void setCells(ExpressionList[][] exps) {
        this.cells = exps;
    }

    public void removeColumn(int index) {
        // Unlike insertColumn, index must be below the column count; each row is rebuilt one
        // shorter.
        if (index < 0 || index >= getColumnCount()) {
            throw new IndexOutOfBoundsException("index=" + index + ";length=" + getColumnCount());
        }

        for (int i = 0; i < cells.length; i++) {
            ExpressionList[] out = new ExpressionList[cells[i].length - 1];

            System.arraycopy(cells[i], 0, out, 0, index);
            System.arraycopy(cells[i], index + 1, out, index, cells[i].length - index - 1);
            cells[i] = out;
        }
    }

    // The names of table3/TableResultView, whose manual list is a one-row array (one entry per column).
    public ExpressionList getEntry(int row, int col) {
        return getCell(row, col);
    }

    public void setEntry(int row, int col, ExpressionList list) {
        setCell(row, col, list);
    }

    public void insert(int column, ExpressionList[] columnArray) {
        insertColumn(column, columnArray);
    }

    public void removeAt(int column) {
        removeColumn(column);
    }

    /** The entries as one column (a row per entry), as the table grid shows them. */
    public ArrayExpression toMatrix() {
        return transpose();
    }
}
