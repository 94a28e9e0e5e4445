/*
 * Shows a two-column table page where the left column holds values the user enters for one
 * independent variable and the right column shows the dependent values computed for them. The
 * entered values live in the varTable vector as a single row, with one column per table row, and
 * the left column displays its transpose. Results from the presenter arrive through onUpdate: a
 * Ti84TableResult redraws the right column and may replace varTable, while any other result is
 * applied as an edit to the selected left cell or appended from the empty row below the data.
 * headerInfo holds the current selection, shared by the navigation, editing and label methods.
 */
package dalvovo.table5;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.ProgrammerScalerChartMachineConsolidator;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;

import dalvovo.controller.ViewMode;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.editor.ExpressionView;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.drawing3.Point;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.table3.PromptMode;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.precision.Precision;
import dalvovo.settings2.AppPreferences;
import dalvovo.regression.Ti84TableResult;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

/**
 * Table display showing the values of the manually entered VarManualTable
 * next to the computed dependent values.
 */
public class TableResultDisplayView extends TwoColumnTablePage {
    private static final String VIEW_TAG = "TableResultDisplayViewC";

    /**
     * Independent variable named in the left header and in the "=" label; showTable rejects
     * results whose independent variable differs from it.
     */
    protected BaseExpression header = Symbols.placeholderI();
    /**
     * Entered values stored as one row whose columns are the table rows, so row index x of the
     * left column is column x here.
     */
    protected VectorToken varTable = VectorFactory.ofName("VarManualTable");
    /**
     * Dependent expressions, one per right-column column; their count also sizes the column widths
     * and the placeholder matrix.
     */
    protected List<BaseExpression> rowValues = new ArrayList<>();
    /**
     * Prompt mode applied by onShow (when autoMode is set) and by onResumeHook; setInputMode
     * replaces it.
     */
    private PromptMode inputMode = PromptMode.ASK;
    private boolean autoMode = true;

    public TableResultDisplayView(DisplayFragment host) {
        super(host);
    }

    /**
     * A result matches only if its independent variable and its dependent list, element by element
     * and in order, compare equal to the ones this page was given; a length mismatch fails before
     * any element is compared.
     */
    private boolean sameContent(Ti84TableResult data) {
        if (data.getIndependentVariable().compareTo(header) != 0) {
            return false;
        }
        List<BaseExpression> tableResult = data.getDependentVariables();
        if (tableResult.size() != rowValues.size())
            return false;
        for (int i = 0; i < tableResult.size(); i++) {
            if (tableResult.get(i).compareTo(rowValues.get(i)) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears both the cell highlight in the selection's column and that column's summary
     * highlight, if the column has one; a null selection does nothing.
     */
    private void deselectCell(ColumnPair current) {
        if (current == null)
            return;
        current.column.bridge.setSelected(false);
        ProgrammerScalerChartMachineConsolidator summary = current.column.consolidator;
        if (summary != null) {
            summary.setSelected(false);
        }
    }

    /**
     * A result that does not match the page's variables is not drawn; an error dialog is shown
     * instead, but only while an activity is attached.
     */
    private void showTable(Ti84TableResult data) {
        if (!sameContent(data)) {
            if (host.getActivity() != null) {
                new AutoCloseDialogHandler(host.getActivity()).showMessage(
                        host.getString(R.string.error),
                        host.getString(R.string.error_unable_to_display_table_of_values_data_is_broken)
                );
            }
            return;
        }

        Context context = host.getContext();
        if (context == null || leftColumn == null || rightColumn == null) return;
        int sep = columnGap(context);
        // The width is shared by one independent column plus one column per dependent expression,
        // so with two expressions the space is split for 3 columns.
        int width = columnWidth(context, 1 + rowValues.size());
        InvokerFinderBridge v = rightColumn.bridge;
        AbstractMatrixToken theMatrix = data.getDependentValuesFor(Precision.of(host.getFormatter()));
        fillHeaders(rightColumn, new ArrayList<>(data.getDependentVariables()), width, sep);
        v.setColumnWidth(width);
        v.setHorizontalDividerWidth(sep);

        ArrayExpression current = v.getMatrixData();
        // The matrix is replaced only when its shape changes; with equal shape each cell is
        // overwritten in place.
        if (current == null || current.getColumnCount() != theMatrix.columnCount()
                || current.getRowCount()!= theMatrix.rowCount()) {
            v.setMatrix(theMatrix);
        } else {
            for (int i = 0; i < theMatrix.rowCount(); i++) {
                for (int j = 0; j < theMatrix.columnCount(); j++) {
                    v.setValueAt(i, j, new SimpleResult(theMatrix.getValue().getCell(i, j)), false);
                }
            }
        }
        bridgeRegistry.refresh();
    }

    /**
     * Builds a placeholder result whose dependent cells are all indeterminate, sized from the
     * entered-value count and the dependent count, so the right column gets one row per entered
     * value before real values arrive.
     */
    private void refreshFromVar() {
        ArrayExpression temp = new ArrayExpression(varTable.columnCount(), rowValues.size());
        temp.fillEmptyFrom(() -> new ExpressionList(ConstantFactory.indeterminate()));
        AbstractMatrixToken answer = MatrixTokenFactory.wrapValue(temp);
        Ti84TableResult data = new Ti84TableResult(header, rowValues, varTable, answer);
        showTable(data);
    }

    /**
     * Only left-column edits are applied; a selection in the right column, or no selection, leaves
     * the table unchanged.
     */
    private void applyEdit(Result input) {
        if (isAtNewRow()) {
            // a value entered on the empty row is appended to the table
            ExpressionList[] temp = new ExpressionList[] {
                    input.toBundleWith(Precision.of(host.getFormatter())).evaluate()
            };
            // Inserting at index columnCount appends, so the new value becomes the last table row.
            varTable.getValue().insertColumn(varTable.columnCount(), temp);
            redrawTable();
            applyMode(PromptMode.ASK);
        } else if (!hasPendingEdit(headerInfo) && headerInfo != null &&
                headerInfo.column == leftColumn) {
            ExpressionList row = input.toBundleWith(
                    Precision.of(host.getFormatter())).evaluate();
            Point cell = headerInfo.formatter;
            InvokerFinderBridge bridge = leftColumn.bridge;
            AbstractMatrixToken value = varTable;
            // An index outside the left column's rows returns before writing, which also skips the
            // redraw and the mode reset.
            if (cell.x < 0 || cell.x >= bridge.getRowSize()) return;
            value.getValue().setCell(0, cell.x, row);
            redrawTable();
            applyMode(PromptMode.ASK);
        }
    }

    /**
     * Rebuilds only the left column from varTable; the right column is left as is until showTable
     * runs.
     */
    private void redrawTable() {
        Context context = host.getContext();
        if (leftColumn != null && context != null) {
            int sep = columnGap(context);
            int width = columnWidth(context, 1 + rowValues.size());
            fillHeaders(leftColumn, Collections.singletonList(header), width, sep);
            leftColumn.bridge.setColumnWidth(width);
            leftColumn.bridge.setHorizontalDividerWidth(sep);
            // Transposing turns the one-row vector into a column so each entered value shows on
            // its own row.
            leftColumn.bridge.setMatrix(varTable.getValue().transpose());
            if (leftColumn.consolidator != null) {
                ViewGroup.LayoutParams params = leftColumn.consolidator.getLayoutParams();
                params.width = width;
                leftColumn.consolidator.setLayoutParams(params);
            }
        }
        bridgeRegistry.refresh();
    }

    private boolean isAtNewRow() {
        // True when the selection sits one past the last data row, which is the position
        // selectNewRow stores; for example, with 3 rows, x = 3 is the empty entry row.
        return (headerInfo != null && headerInfo.formatter.x >= headerInfo.column.bridge.getRowSize());
    }

    private boolean hasPendingEdit(ColumnPair cell) {
        return false;
    }

    /**
     * A null position selects the column as a whole when it is editable; a position past the last
     * row selects the empty entry row. In-range positions always select column 0 of that row.
     */
    private void selectCell(ColumnHolder current, Point newPos) {
        ColumnPair selection = headerInfo;
        if (selection != null) {
            deselectCell(selection);
        }
        if (newPos == null) {
            if (current.bridge.isEditable()) {
                current.bridge.setSelected(true);
            } else {
                selectNewRow();
            }
            return;
        }
        InvokerFinderBridge bridge = current.bridge;
        if (newPos.x < 0) {
            selectStart(current);
        } else if (newPos.x < bridge.getRowSize()) {
            bridge.setSelected(newPos.x, 0);
        } else {
            selectNewRow();
        }
    }

    /**
     * Moves the selection to the empty row below the left column's data and clears the display so
     * a new value can be typed; it does nothing unless both the left column and the summary view
     * exist.
     */
    private void selectNewRow() {
        deselectCell(headerInfo);
        if (leftColumn != null && summaryView != null) {
            ProgrammerScalerChartMachineConsolidator summary = leftColumn.consolidator;
            if (summary != null) {
                leftColumn.consolidator.setSelected(true);
                leftColumn.consolidator.setFocusable(true);
                leftColumn.consolidator.requestFocus();
            }
            int newRow = leftColumn.bridge.getRowSize();
            // Storing row index equal to the row count is what makes isAtNewRow report true
            // afterwards.
            headerInfo = new ColumnPair(leftColumn, new Point(newRow, 0));
            ExpressionList entry = new ExpressionList();
            displayValue(summaryView, entry, ViewMode.VIEWING);
            scrollIntoView(leftColumn.scrollSync, leftColumn.consolidator);
            updateLabel();
        }
    }

    private void selectFirstRow() {
        if (leftColumn == null) return;
        if (leftColumn.bridge.isEditable()) {
            leftColumn.bridge.setSelected(true);
        } else {
            selectNewRow();
        }
    }

    private void selectStart(ColumnHolder v1) {
    }

    /**
     * The label shows the variable name and a 1-based row number, e.g. a left selection at x = 2
     * under header X reads "X[3]="; a right-column selection names rowValues at index y, and an
     * out-of-range y leaves "?".
     */
    private void updateLabel() {
        ColumnPair info = headerInfo;
        if (info == null || titleView == null) return;
        Point pos = info.formatter;
        String var = "?";
        if (info.column == leftColumn) {
            var = header.getName() + "[" + (pos.x + 1)+ "]";
        } else if (info.column == rightColumn && rowValues.size() > pos.y) {
            var = rowValues.get(pos.y).getName() + "[" + (pos.x + 1)+ "]";
        }
        titleView.setText(var + "=");
    }

    /**
     * The order matters: the left column is drawn before the first row is selected, and the right
     * column gets placeholder values before the prompt mode is applied.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (summaryView != null) {
            host.setDisplay(summaryView);
            host.showDisplay(null);
        }
        redrawTable();
        selectFirstRow();
        refreshFromVar();
        if (autoMode) {
            applyMode(inputMode);
        }
    }

    /**
     * Deletion runs only on a real data row; the empty entry row and out-of-range positions are
     * ignored.
     */
    public void deleteRow() {
        if (rightColumn == null || leftColumn == null)
            return;
        ColumnPair selection = headerInfo;
        if (selection == null || hasPendingEdit(headerInfo) || isAtNewRow()) return;
        Point position = headerInfo.formatter;
        if (position.x < 0 || position.x >= varTable.columnCount()) return;
        // The left and right columns must have the same row count; otherwise removing the right
        // row would misalign the two, so an error is shown instead.
        if (varTable.columnCount() != rightColumn.bridge.getRowSize()) {
            if (host.getActivity() != null) {
                new AutoCloseDialogHandler(host.getActivity()).showMessage(
                        host.getString(R.string.error),
                        host.getString(R.string.error_unable_to_delete_a_table_row_data_is_broken)
                );
            }
            return;
        }
        varTable.getValue().removeColumn(position.x);
        redrawTable();
        // The right row is removed directly rather than recomputed, keeping both columns in step.
        rightColumn.bridge.removeRow(position.x);
        // Reselecting the same position lands on the next row, or on the empty row if the last row
        // was deleted; e.g. deleting x = 2 of 3 rows leaves 2 rows, so x = 2 selects the new row.
        selectCell(headerInfo.column, position);
    }

    /**
     * Empties the entered values to a 1×0 vector and shows a dependent matrix with zero rows, then
     * selects the first row or the empty row.
     */
    public void resetData() {
        varTable.getValue().resize(1, 0);
        Ti84TableResult data = new Ti84TableResult(header, rowValues, varTable,
                MatrixTokenFactory.wrapValue(new ArrayExpression(0, rowValues.size())));
        redrawTable();
        showTable(data);
        selectFirstRow();
    }

    @Override
    public void onCellClicked(InvokerFinderBridge src, ExpressionView view,
                              ExpressionList entry, Point pos, boolean isSuccess) {
        // A click in the same column only drops the summary highlight, since the bridge moves its
        // own cell selection; a click in another column clears the old cell fully.
        if (headerInfo != null) {
            if (headerInfo.column.bridge == src) {
                if (headerInfo.column.consolidator != null) {
                    headerInfo.column.consolidator.setSelected(false);
                }
            } else {
                deselectCell(headerInfo);
            }
        }
        ColumnHolder cell = findColumn(src);
        if (cell != null)
            headerInfo = new ColumnPair(cell, pos);
        if (summaryView != null) {
            // Clearing presenter before showing the clicked value keeps the display in viewing
            // mode, not tied to an earlier presenter.
            presenter = null;
            ExpressionList equation = entry.evaluate();
            displayValue(summaryView, equation, ViewMode.VIEWING);
        }
        updateLabel();
    }

    @Override
    public void onResumeHook() {
       applyMode(inputMode);
    }

    /**
     * Each move method returns true, so the key is always consumed even when the selection does
     * not change. From the empty row, moveUp goes to the last data row; at row 0 it stays.
     */
    @Override
    public boolean moveUp() {
        if (isInputBlocked()) {
            return true;
        }
        ColumnPair selection = headerInfo;
        if (selection == null) {
            selectFirstRow();
            return true;
        }
        InvokerFinderBridge bridge = selection.column.bridge;
        if (isAtNewRow()) {
            if (bridge.isEditable()) {
                bridge.setSelected(bridge.getRowSize() - 1, 0);
            } else {
                selectStart(headerInfo.column);
            }
        } else if (headerInfo.formatter.x != 0) {
            bridge.moveToPreviousRow();
        }
        return true;
    }

    /**
     * From the last data row moveDown enters the empty row; from the empty row it does nothing.
     */
    @Override
    public boolean moveDown() {
        if (isInputBlocked()) {
            return true;
        }
        ColumnPair selection = headerInfo;
        if (selection == null) {
            selectFirstRow();
            return true;
        }
        Point cell = selection.formatter;
        InvokerFinderBridge bridge = selection.column.bridge;
        if (isAtNewRow()) {
            //Do nothing
        } else if (cell.x == bridge.getRowSize() - 1) {
            selectNewRow();
        } else {
            bridge.moveDown();
        }
        return true;
    }

    /**
     * From column 0 of the right column, moveLeft crosses to the same row in the left column.
     */
    @Override
    public boolean moveLeft() {
        if (isInputBlocked()) {
            return true;
        }
        if (headerInfo == null) {
            selectFirstRow();
            return true;
        }
        if (isAtNewRow()) {
            //Do nothing;
        } else if (headerInfo.column == leftColumn) {
            // already in the leftmost column
        } else if (headerInfo.formatter.y == 0) {
            selectCell(leftColumn, headerInfo.formatter);
        } else {
            headerInfo.column.bridge.moveToPreviousCell();
        }
        return true;
    }

    /**
     * From the left column, moveRight enters column 0 of the same row in the right column; inside
     * the right column it stops at the last column.
     */
    @Override
    public boolean moveRight() {
        if (isInputBlocked()) {
            return true;
        }
        if (headerInfo == null) {
            selectFirstRow();
            return true;
        }
        if (isAtNewRow()) {
            //Do nothing
        } else if (headerInfo.column == leftColumn) {
            selectCell(rightColumn, headerInfo.formatter);
        } else if (headerInfo.formatter.y + 1 < headerInfo.column.bridge.getColSize()) {
            headerInfo.column.bridge.moveToNextCell();
        }
        return true;
    }

    public void applyMode(PromptMode newState) {
        host.getCalculatorPresenter().onModeSelected(newState);
    }

    /**
     * Returns false without changes when the view is not ready, input is blocked, there is no
     * context, or the checker matches the package name.
     */
    @Override
    public boolean onUpdate(Result newEntry) {
        if (!isViewReady() || isInputBlocked()
                || host.getContext() == null) {
            return false;
        }
        // updates are ignored when the checker matches this package
        if (new FieldValueChecker().matchesField(host.getContext().getPackageName())) {
            return false;
        }
        bridgeRegistry.invalidate();
        if (newEntry instanceof Ti84TableResult) {
            Ti84TableResult data = (Ti84TableResult) newEntry;
            showTable(data);
            // When the result carries different independent values, they replace varTable and the
            // left column is rebuilt and reselected.
            AbstractMatrixToken independentValues = data.getIndependentValues();
            if (independentValues.compareTo(varTable) != 0) {
                varTable.setValue(independentValues.getValue());
                redrawTable();
                selectFirstRow();
            }
            if (containerView != null) {
                // A second refresh 300 ms later lets the bridges redraw after layout has caught
                // up.
                containerView.postDelayed(() -> this.bridgeRegistry.refresh(), 300);
            }
        } else {
            applyEdit(newEntry);
        }
        return true;
    }

    /**
     * Clicking the summary area under either column selects the empty entry row of the left
     * column.
     */
    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup savedInstanceState) {
        super.onCreateView(inflater, savedInstanceState);
        if (leftColumn != null && leftColumn.consolidator != null) {
            leftColumn.consolidator.setVisibility(View.VISIBLE);
            leftColumn.consolidator.setOnClickListener(view -> selectNewRow());
        }
        if (rightColumn != null && rightColumn.consolidator != null) {
            rightColumn.consolidator.setVisibility(View.VISIBLE);
            rightColumn.consolidator.setOnClickListener(view -> selectNewRow());
        }
    }

    public void setInputMode(PromptMode inputMode) {
        this.inputMode = inputMode;
    }

    /**
     * The given objects are stored by reference; while the view is ready, the table is redrawn,
     * the selection reset and the mode set to ASK.
     */
    public void setData (BaseExpression header, VectorToken varTable,
                          List<BaseExpression> rowValues) {
        this.header = header;
        this.varTable = varTable;
        this.rowValues = rowValues;
        if (isViewReady()) {
            redrawTable();
            selectFirstRow();
            refreshFromVar();
            applyMode(PromptMode.ASK);
        }
    }

    @Override
    public void applyTextSize(AppPreferences settings) {
        super.applyTextSize(settings);
        int textSize = settings.getFontSize();
        if (rightColumn != null && leftColumn != null) {
            rightColumn.applyTextSize(textSize);
            leftColumn.applyTextSize(textSize);
            bridgeRegistry.invalidate();
        }
        if (summaryView != null) {
            summaryView.setTextSize(textSize);
        }
        if (titleView != null) {
            // Pixel units are used for the title, matching the font size that the preferences
            // return.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Advances to the next data row; from the last row or from the empty row it selects the empty
     * row.
     */
    @Override
    public void moveNext() {
        if (headerInfo == null) {
            selectFirstRow();
            return;
        }
        InvokerFinderBridge bridge = headerInfo.column.bridge;
        if (hasPendingEdit(headerInfo)) {
            if (bridge.isEditable()) {
                bridge.setSelected(0, 0);
            } else {
                selectNewRow();
            }
        } else if (isAtNewRow()) {
            selectNewRow();
        } else {
            int position = headerInfo.formatter.x + 1;
            if (position >= 0 && position < bridge.getRowSize()) {
                bridge.setSelected(position, 0);
            } else {
                selectNewRow();
            }
        }
    }
}
