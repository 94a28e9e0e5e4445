/*
 * Concrete table screen for a manually entered list of values of one independent variable, plus
 * the values of dependent expressions computed from it. The header grid shows the entries of the
 * VectorToken variable. enterValue either adds to or overwrites one of those entries, or, for a
 * Ti84TableResult whose variables match, fills the values grid. Selection moves through moveUp,
 * moveDown, moveBack, onRefresh and onBackPressed, where the position one past the last header row
 * stands for the header label itself. updateLabel names the selected cell, and setData and onLoad
 * redraw the list and select its start.
 */
package dalvovo.table3;

import dalvovo.precision.Precision;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.BaseExpressionView;
import scientific.calculator.es991.es115.es300.view.display.ProgrammerScalerChartMachineConsolidator;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;

import dalvovo.display4.CalculatorFragment;
import dalvovo.drawing3.Point;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.list.ViewMode;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.editor.ExpressionView;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.regression.Ti84TableResult;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.settings2.AppPreferences;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

public final class TableResultView extends TableDisplayView {
    private static final String TAG = "TableResultDisplayViewC";

    /**
     * Independent variable; a placeholder until setData supplies one.
     */
    private BaseExpression currentValue = Symbols.placeholderI();

    /**
     * The manually entered list shown in the header grid; setData replaces it.
     */
    private VectorToken variable = VectorFactory.ofName("VarManualTable");
    /**
     * Dependent expressions, one per values column; incoming results are matched against it, and
     * its size sets the column count.
     */
    private List<BaseExpression> valueList = new ArrayList<>();

    /**
     * Static entry point used by both label click listeners set in bindViews.
     */
    public static void onHeaderClick(TableResultView view) {
        view.selectHeader();
    }

    //region Helpers
    private void resetSelection() {
        // Only asks the controller to show the table from index 0; the selection field is left as
        // it is.
        context.getController().showTableFrom(0);
    }

    /**
     * A result fits this view only if its independent variable and each of its dependent variables
     * compare equal to the current ones. If the result has more dependent variables than
     * valueList, it does not fit.
     */
    private boolean matchesEntry(Ti84TableResult tableResult) {
        if (tableResult.getIndependentVariable().compareTo(this.currentValue) != 0)
            return false;

        // Example: with valueList [f, g], a result for [f] fits but one for [f, g, h] does not,
        // and a result with no dependents fits whenever its independent variable matches.
        List<BaseExpression> dependent = tableResult.getDependentVariables();
        for (int i = 0; i < dependent.size(); ++i)
            if (i >= valueList.size() || dependent.get(i).compareTo(valueList.get(i)) != 0)
                return false;
        return true;
    }

    /**
     * Does nothing for null; otherwise clears the grid's selection and, if present, the panel
     * label's selection.
     */
    private void deselectCell(CellSelection target) {
        if (target != null) {
            target.panel.bridge.setSelected(false);
            ProgrammerScalerChartMachineConsolidator labelView = target.panel.consolidator;
            if (labelView != null) labelView.setSelected(false);
        }
    }

    /**
     * A mismatched result produces the broken-data error dialog, shown only when an activity is
     * attached, and nothing is redrawn. Otherwise it rebuilds the values headers from the result's
     * dependent variables and fills the grid. The grid matrix is replaced only when its shape
     * differs; when it does not, each cell is written in place.
     */
    private void showTableData(Ti84TableResult tableResult) {
        if (!matchesEntry(tableResult)) {
            if (context.getActivity() != null)
                new AutoCloseDialogHandler(context.getActivity()).showMessage(
                        context.getString(R.string.error),
                        context.getString(R.string.error_unable_to_display_table_of_values_data_is_broken));
            return;
        }

        Context ctx = context.getContext();
        if (ctx == null || headerPanel == null || matrixPanel == null) return;
        int widthPx = getColumnGap(ctx);
        // Same count as refreshMatrix uses, so both grids get equal column widths; two dependents
        // give widths for three columns.
        int columnWidth = computeColumnWidth(ctx, valueList.size() + 1);
        InvokerFinderBridge valuesView = matrixPanel.bridge;
        AbstractMatrixToken matrix = tableResult.getDependentValuesFor(Precision.of(context.getPreferences()));

        populateHeaders(matrixPanel, new ArrayList<>(tableResult.getDependentVariables()), columnWidth, widthPx);
        valuesView.setColumnWidth(columnWidth);
        valuesView.setHorizontalDividerWidth(widthPx);
        ArrayExpression existingMatrix = valuesView.getMatrixData();
        // No existing matrix, or any difference in row or column count, forces a full setMatrix.
        if (existingMatrix == null || existingMatrix.getColumnCount() != matrix.columnCount() || existingMatrix.getRowCount() != matrix.rowCount()) {
            valuesView.setMatrix(matrix);
        } else {
            for (int i = 0; i < matrix.rowCount(); ++i)
                for (int j = 0; j < matrix.columnCount(); ++j)
                    valuesView.setValueAt(i, j, new SimpleResult(matrix.getValue().getEntry(i, j)), false);
        }
    }

    /**
     * At the end position, the evaluated answer is appended as a new entry. Otherwise, only when
     * the header grid is selected and the row is inside it, the answer overwrites that entry. In
     * both cases the header grid is redrawn and the table is shown from 0; a selection in the
     * values grid changes nothing.
     */
    private void handleRowEdit(Result ans) {
        if (isAtEnd()) {
            ExpressionList[] rows = {ans.toBundleWith(Precision.of(context.getPreferences())).evaluate()};
            // Inserting at columnCount places the single evaluated list after the last entry.
            variable.getValue().insert(variable.columnCount(), rows);
            refreshMatrix();
            this.resetSelection();
        } else if (!isLocked(selection) && selection != null && selection.panel == headerPanel) {
            ExpressionList list = ans.toBundleWith(Precision.of(context.getPreferences())).evaluate();
            Point point = selection.point;
            InvokerFinderBridge headerGrid = headerPanel.bridge;
            AbstractMatrixToken headerView = variable;
            // An out-of-range row leaves the list and the display unchanged.
            if (point.x >= 0 && point.x < headerGrid.getRowSize()) {
                headerView.getValue().setEntry(0, point.x, list);
                refreshMatrix();
                this.resetSelection();
            }
        }
    }

    /**
     * Redraws only the header panel: one title for the independent variable, then the grid built
     * from the current list.
     */
    private void refreshMatrix() {
        Context ctx = context.getContext();
        // Does nothing before bindViews or without a context.
        if (headerPanel == null || ctx == null) return;
        int x = getColumnGap(ctx);
        int columnWidth = computeColumnWidth(ctx, valueList.size() + 1);
        populateHeaders(headerPanel, Collections.singletonList(currentValue), columnWidth, x);
        headerPanel.bridge.setColumnWidth(columnWidth);
        headerPanel.bridge.setHorizontalDividerWidth(x);
        headerPanel.bridge.setMatrix(variable.getValue().toMatrix());
    }

    /** Shows the manual list again (the presenter's onShow, after the screen comes back). */
    public void refresh() {
        refreshMatrix();
    }

    /**
     * True when the selected row is at or past the grid's row count, which is exactly the point
     * selectHeader records. Example: with a five-row header grid, x = 5 means the header label is
     * selected rather than a cell.
     */
    private boolean isAtEnd() {
        return selection != null && selection.point.x >= selection.panel.bridge.getRowSize();
    }

    /**
     * Returns false in every case, so each branch that tests for a locked selection is skipped.
     */
    private boolean isLocked(CellSelection sel) {
        return false;
    }

    /**
     * Clears the old selection first. A negative row goes to onCellEmpty, a row inside the grid
     * selects its column 0, and a row past the end moves to the header label. With no point, the
     * grid's own selection is set if it is editable; otherwise the header label is selected.
     */
    private void selectCell(ColumnPanel panel, Point point) {
        if (selection != null) deselectCell(selection);
        InvokerFinderBridge imageMatrix;
        if (point != null) {
            imageMatrix = panel.bridge;
            if (point.x < 0) {
                onCellEmpty(panel);
            } else if (point.x < imageMatrix.getRowSize()) {
                imageMatrix.setSelected(point.x, 0);
            } else {
                selectHeader();
            }
        } else if (panel.bridge.isEditable()) {
            panel.bridge.setSelected(true);
        } else {
            selectHeader();
        }
    }

    /**
     * Needs headerPanel and resultView; without them it only clears the old selection. It records
     * the header grid's row count as the selected row, empties the result view, scrolls the label
     * into view and rewrites the label text, for example name[6]= for a five-row list.
     */
    private void selectHeader() {
        deselectCell(this.selection);
        if (headerPanel != null && resultView != null) {
            ProgrammerScalerChartMachineConsolidator labelView = headerPanel.consolidator;
            if (labelView != null) labelView.setSelected(true);
            int rowSize = headerPanel.bridge.getRowSize();
            this.selection = new CellSelection(headerPanel, new Point(rowSize, 0));
            renderDisplay(
                    this.resultView,
                    new ExpressionList(),
                    ViewMode.VIEWING);
            applyStyle(headerPanel.scroll, headerPanel.consolidator);
            updateLabel();
        }
    }

    /**
     * Selects the header grid if it is editable, otherwise the header label.
     */
    private void selectFirst() {
        if (headerPanel == null) return;
        if (headerPanel.bridge.isEditable()) headerPanel.bridge.setSelected(true);
        else this.selectHeader();
    }

    //endregion

    public TableResultView(CalculatorFragment calculatorFragment) {
        super(calculatorFragment);
    }

    private void onCellEmpty(ColumnPanel panel) {
    }

    /**
     * Header selections show the independent variable with a 1-based index in brackets. Values
     * selections show the selected column's dependent expression applied to the independent
     * variable's symbol, so column 1 of [f, g] with symbol x gives g(x)=. A column beyond
     * valueList, or any other panel, gives ?=.
     */
    private void updateLabel() {
        if (selection == null || valueText == null) return;
        Point selectedCellPoint = selection.point;
        ColumnPanel panel = selection.panel;
        String text;
        if (panel == headerPanel)
            text = currentValue.describe() + "[" + (selectedCellPoint.x + 1) + "]";
        else if (panel == matrixPanel) {
            int col = selectedCellPoint.y;
            if (valueList.size() > col) {
                text = valueList.get(col).describe() + "(" + currentValue.symbolName() + ")";
            } else text = "?";
        } else {
            text = "?";
        }
        valueText.setText(text + "=");
    }

    @Override
    public void onLoad() {
        // Routes the result view to the fragment's secondary display and clears the main display
        // view, then draws the list, selects its start and shows the table from 0.
        super.onLoad();
        if (resultView != null) {
            context.setSecondaryDisplay(resultView);
            context.setDisplayView(null);
        }
        refreshMatrix();
        selectFirst();
        resetSelection();
    }

    public boolean canEdit() {
        return true;
    }

    @Override
    public void onCellClicked(InvokerFinderBridge im, ExpressionView ev, ExpressionList expr, Point point, boolean isSelected) {
        if (selection != null) {
            ColumnPanel previouslySelectedPanel = selection.panel;
            if (previouslySelectedPanel.bridge == im) {
                ProgrammerScalerChartMachineConsolidator labelToDeselect = previouslySelectedPanel.consolidator;
                if (labelToDeselect != null) labelToDeselect.setSelected(false);
            } else {
                deselectCell(selection);
            }
        }

        ColumnPanel panelWithScroller = findColumnPanel(im);
        // findColumnPanel returns null only before bindViews, in which case the old selection
        // object is kept.
        if (panelWithScroller != null) selection = new CellSelection(panelWithScroller, point);

        if (resultView != null) {
            pendingValue = null;
            ExpressionList resultExpr = expr.evaluate();
            renderDisplay(resultView, resultExpr, ViewMode.VIEWING);
        }
        updateLabel();
    }

    @Override
    public boolean moveBack() {
        // Returns true in every case, including when the panels are not yet bound.
        if (isPanelMissing()) return true;

        // From the header label it returns to the last grid row if the grid is editable; from any
        // row but 0 it steps to the previous row.
        if (selection != null) {
            InvokerFinderBridge valuesView = selection.panel.bridge;
            if (isAtEnd()) {
                if (valuesView.isEditable())
                    valuesView.setSelected(valuesView.getRowSize() - 1, 0);
                else onCellEmpty(selection.panel);
            } else if (selection.point.x != 0) valuesView.moveToPreviousRow();
        } else selectFirst();
        return true;
    }

    @Override
    public boolean onRefresh() {
        // Works as a downward step: from the last row it moves to the header label, from any other
        // row it moves to the next, and at the header label it stays put.
        if (isPanelMissing()) return true;

        if (selection != null) {
            Point p = selection.point;
            InvokerFinderBridge mv = selection.panel.bridge;
            if (isAtEnd()) {
            } else if (p.x == mv.getRowSize() - 1) this.selectHeader();
            else mv.moveDown();
        } else selectFirst();
        return true;
    }

    @Override
    public boolean moveUp() {
        if (isPanelMissing()) return true;

        // Acts only on the values grid: column 0 jumps to the header panel at the same point, and
        // other columns move to the previous cell.
        if (selection != null) {
            if (isAtEnd()) {
            } else {
                if (selection.panel != headerPanel) {
                    Point p = selection.point;
                    if (p.y == 0) selectCell(headerPanel, p);
                    else selection.panel.bridge.moveToPreviousCell();
                }
            }
        } else selectFirst();
        return true;
    }

    @Override
    public boolean moveDown() {
        if (isPanelMissing()) return true;

        // From the header panel it selects the same point in the values grid. In the values grid
        // it moves on while y + 1 is below the column count, so the last column stays put.
        if (selection != null) {
            if (isAtEnd()) {
            } else {
                if (selection.panel == headerPanel) selectCell(matrixPanel, selection.point);
                else if (selection.point.y + 1 < selection.panel.bridge.getColSize())
                    selection.panel.bridge.moveToNextCell();
            }
        } else selectFirst();
        return true;
    }

    /**
     * Removes the selected entry from both the list and the values grid, but only while their
     * sizes agree; a mismatch shows the broken-data error instead. Example: with four entries and
     * a four-row grid, deleting x = 2 leaves three and reselects point 2 in the same panel.
     */
    public void deleteSelected() {
        if (matrixPanel == null || headerPanel == null) return;
        if (selection == null) return;
        if (isLocked(selection) || isAtEnd()) return;

        Point point = selection.point;
        // Also rejects negative rows and rows past the list.
        if (point.x < 0 || point.x >= variable.columnCount()) return;

        if (variable.columnCount() == matrixPanel.bridge.getRowSize()) {
            variable.getValue().removeAt(point.x);
            this.refreshMatrix();
            matrixPanel.bridge.removeRow(point.x);
            this.selectCell(selection.panel, point);
        } else if (context.getActivity() != null)
            new AutoCloseDialogHandler(context.getActivity()).showMessage(
                    context.getString(R.string.error),
                    context.getString(R.string.error_unable_to_display_table_of_values_data_is_broken));
    }

    @Override
    public boolean enterValue(Result ans) {
        // Returns false without reading the answer when detached, before bindViews, without a
        // context, or when the integrity check on the package name reports tampering.
        if (!isAttached() || isPanelMissing()) return false;
        Context ctx = context.getContext();
        if (ctx == null) return false;
        IntegrityChecker ic = new IntegrityChecker();
        if (ic.isTampered(ctx.getPackageName())) return false;

        // A Ti84TableResult fills the values grid; any other result edits the list.
        if (ans instanceof Ti84TableResult) showTableData((Ti84TableResult) ans);
        else handleRowEdit(ans);
        return true;
    }

    /**
     * Stores the three references as given. While detached nothing is drawn, and onLoad draws them
     * later.
     */
    public void setData(BaseExpression independentVariable, VectorToken dependentFunction, List<BaseExpression> dependentValues) {
        this.currentValue = independentVariable;
        this.variable = dependentFunction;
        this.valueList = dependentValues;
        if (isAttached()) {
            this.refreshMatrix();
            this.selectFirst();
            this.resetSelection();
        }
    }

    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup slot) {
        // After the base layout is bound, both panel labels are made visible, and a click on
        // either selects the header label.
        super.bindViews(inflater, slot);
        if (headerPanel != null) {
            BaseExpressionView headerLabel = headerPanel.consolidator;
            if (headerLabel != null) {
                headerLabel.setVisibility(View.VISIBLE);
                headerPanel.consolidator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TableResultView.onHeaderClick(TableResultView.this);
                    }
                });
            }
        }
        if (matrixPanel != null) {
            BaseExpressionView headerLabel = matrixPanel.consolidator;
            if (headerLabel != null) {
                headerLabel.setVisibility(View.VISIBLE);
                matrixPanel.consolidator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TableResultView.onHeaderClick(TableResultView.this);
                    }
                });
            }
        }
    }

    @Override
    public void applyTextSize(AppPreferences prefs) {
        // Grids get the full font size and panel titles and labels 70 percent; the result view and
        // the value text get the full size.
        super.applyTextSize(prefs);
        int size = prefs.getFontSize();
        if (matrixPanel != null && headerPanel != null) {
            matrixPanel.applyTextSize(size);
            headerPanel.applyTextSize(size);
        }
        if (resultView != null) resultView.setTextSize(size);
        if (valueText != null) valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void onBackPressed() {
        // With no selection it selects the start.
        if (this.selection == null) {
            selectFirst();
            return;
        }

        // Moves forward one row: from row x it selects x + 1, and from the last row or the header
        // label it goes to the header label.
        InvokerFinderBridge valuesView = selection.panel.bridge;
        if (isLocked(this.selection)) {
            if (valuesView.isEditable()) valuesView.setSelected(0, 0);
            else this.selectHeader();
        } else if (isAtEnd()) {
            this.selectHeader();
        } else {
            int rowId = selection.point.x + 1;
            if (rowId < 0 || rowId >= valuesView.getRowSize()) this.selectHeader();
            else valuesView.setSelected(rowId, 0);
        }
    }
}
