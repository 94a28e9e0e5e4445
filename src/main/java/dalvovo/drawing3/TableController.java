/*
 * Contract for a grid of expression cells addressed by row and column. The grid is filled from an
 * ArrayExpression or a matrix token, and its rows can be inserted, removed and resized. Three
 * methods carry the Bindable annotation: setValueAt, removeRow and insertRow.
 */
package dalvovo.drawing3;

import dalvovo.keyboard3.Bindable;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression5.ArrayExpression;
import dalvovo.result.Result;
import dalvovo.editor.ExpressionView;

public interface TableController {

    int getRowHeight(int row);

    @Bindable
    void setValueAt(int row, int column, Result value, boolean selectCell);

    void setMatrix(ArrayExpression m);

    void setMatrix(AbstractMatrixToken m);

    void setSelected(int row, int column);

    void applyRowHeights();

    boolean isEditable();

    @Bindable
    void removeRow(int level);

    void clearSelection();

    void reset();

    void setTextSize(int level);

    /**
     * Returns the view for the cell at the given row and column.
     */
    ExpressionView getCell(int row, int colum);

    @Bindable
    void insertRow(int i, ExpressionList[] r);
}
