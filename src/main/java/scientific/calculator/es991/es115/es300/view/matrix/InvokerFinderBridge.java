package scientific.calculator.es991.es115.es300.view.matrix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.calcbutton.PackagerRecorderOptimizer;
import scientific.calculator.es991.es115.es300.view.display.ProgrammerScalerChartMachineConsolidator;

import dalvovo.drawing3.DividerViewFactory;
import dalvovo.drawing3.DrawableProvider;
import dalvovo.drawing3.Point;
import dalvovo.drawing3.TableController;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.constant.NumberToken;
import dalvovo.keyboard3.Bindable;
import dalvovo.matrix.KeyboardActions;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.Result;
import dalvovo.util3.UiUtils;
import dalvovo.view.ScrollHelper;
import dalvovo.view.ScrollTarget;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.StyleableIds;
import dalvovo.editor.ExpressionView;

/**
 * An editable grid view for displaying and manipulating matrix data.
 * <p>
 * This class is a custom {@link TableLayout} that represents a two-dimensional
 * array. It handles the display, selection, and editing of cells within a matrix,
 * and provides control over appearance, including column titles, dividers,
 * and dynamic sizing.
 * </p>
 */
public class InvokerFinderBridge extends TableLayout
        implements View.OnClickListener, KeyboardActions,
        TableController {
    public final TableLayout.LayoutParams fullSizeParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
    public final HashMap<View, Point> cellByView = new HashMap<>();
    public final ArrayList<WeakReference<PackagerRecorderOptimizer>> labelViews = new ArrayList<>();
    /**
     * The main table that visualizes matrix
     */
    public ProgrammerScalerChartMachineConsolidator[][] cells;

    /**
     * Column width in pixels. If not positive, the columns share the table width equally.
     */
    public int columnWidth = -1;
    /**
     * Width of the empty space between table cells.
     */
    public int dividerWidth;

    public List<CharSequence> columnTitles = new ArrayList<>();
    public boolean showColumnTitles = true;
    public int headerCount = 0;


    public Point selectedIndex = null;
    public DrawableProvider delegate;
    public OnCellClickListener cellClickListener;
    public ArrayExpression matrixData;
    public AppPreferences sizer;
    public ScrollTarget scrollView;

    /**
     * Constructs the view.
     * @param context application context
     */
    public InvokerFinderBridge(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructs the view using XML attributes.
     *
     * @param context application context
     * @param attrs attribute set
     */
    public InvokerFinderBridge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Returns the number of fixed header views.
     *
     * @return header view count
     */
    private int getHeaderViewCount() {
        return headerCount;
    }

    /**
     * Builds table from a matrix.
     * @param arr matrix cells
     */
    public final void buildCells(ExpressionList[][] arr) {
        final int rows = arr.length;
        final int cols = arr.length > 0 ? arr[0].length : 0;
        float textSize = sizer.getFontSize() * 0.7F;
        cells = new ProgrammerScalerChartMachineConsolidator[rows][cols];
        // The top divider is added only for a non-empty matrix. It is counted in headerCount so
        // that row view indices start after it.
        if (rows > 0 && cols > 0) {
            addSpacer(headerCount, 1);
            ++headerCount;
        }
        for (int i = 0; i < rows; ++i) {
            // Row i is at header count + 2*i because every row is followed by its own divider.
            // With one title row, headerCount is 4, so row 0 is at 4 and row 1 is at 6.
            addRow(i, getHeaderViewCount() + i * 2, cells, arr, textSize);
        }
    }

    @Override
    public void moveToFirstRow() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        // This jumps to row 0 and keeps the column.
        setSelected(0, selectedIndex.y);
    }

    @Override
    public void moveToNextCell() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        // This steps one column forward, wrapping to the start of the next row and from the last
        // cell back to (0, 0). On a 2x3 table, (1, 2) goes to (0, 0).
        int row = selectedIndex.x;
        int col = selectedIndex.y + 1;
        if (col >= getColSize()) {
            ++row;
            col = 0;
            if (row >= getRowSize()) {
                row = 0;
            }
        }
        setSelected(row, col);
    }

    public Point getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }

    public void cancelEdit() {
        moveToNextCell();
    }

    @Override
    public void moveToLastRow() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        // This jumps to the last row and keeps the column.
        setSelected(getRowSize() - 1, selectedIndex.y);
    }

    @Override
    public void moveDown() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        // This steps one row down in the same column, wrapping from the last row back to row 0.
        int row = selectedIndex.x + 1;
        if (row >= getRowSize()) {
            row = 0;
        }
        setSelected(row, selectedIndex.y);
    }

    /**
     * Set the view cell's text size to a level.
     *
     * @param level new level
     */
    @Override
    public void setTextSize(int level) {
        // The level is scaled by 0.7, the same factor buildCells applies to sizer.getFontSize().
        // Labels get the size in pixels.
        float newSize = level * 0.7F;
        if (cells != null) {
            for (ProgrammerScalerChartMachineConsolidator[] row : cells) {
                for (ProgrammerScalerChartMachineConsolidator cell : row) {
                    if (cell != null) {
                        cell.setTextSize(newSize);
                    }
                }
            }
        }
        for (WeakReference<PackagerRecorderOptimizer> entry : labelViews) {
            PackagerRecorderOptimizer view = entry.get();
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            }
        }
    }

    @Override
    public void reset() {
        // All minimum heights are set back to 0 so rows wrap their content again.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof TableRow) {
                child.setMinimumHeight(0);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    @Bindable
    public void removeRow(int rowIndex) {
        if (matrixData != null) {
            matrixData.removeRow(rowIndex);
            if (cells != null) {
                // The copy is one row shorter and drops index rowIndex. rowIndex must lie in [0,
                // cells.length - 1]; an empty cells array gives a negative size and throws.
                ProgrammerScalerChartMachineConsolidator[][] tempCells = new ProgrammerScalerChartMachineConsolidator[cells.length - 1][getColSize()];
                System.arraycopy(cells, 0, tempCells, 0, rowIndex);
                System.arraycopy(cells, rowIndex + 1, tempCells, rowIndex, cells.length - rowIndex - 1);
                cells = tempCells;
                // Each matrix row owns two children, the row and the divider after it, at header
                // count + 2*row and the next index. The divider is removed first so the row's
                // index is still correct when the row itself is removed.
                removeViewAt(2 * rowIndex + 1 + getHeaderViewCount());
                removeViewAt(2 * rowIndex + getHeaderViewCount());
                // Positions after the removed row have shifted up by one, so the view-to-point map
                // is rebuilt. Otherwise a tap would report the old index.
                rebuildCellIndex();
            }
        }
    }

    @Override
    public void clearSelection() {
        setSelected(false);
    }

    @Override
    public boolean isEditable() {
        return getRowSize() > 0 && getColSize() > 0;
    }

    @Override
    public int getRowHeight(int cursor) {
        // This uses the same layout as buildCells: row views sit at header count + 2*cursor. When
        // that child does not exist yet, WRAP_CONTENT is returned instead of a height.
        int viewIndex = cursor * 2 + getHeaderViewCount();
        if (getChildCount() > viewIndex) {
            return getChildAt(viewIndex).getHeight();
        }
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    public ExpressionView getCell(int row, int col) {
        if (cells != null) {
            return cells[row][col];
        }
        return null;
    }

    @Override
    public void moveToPreviousCell() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(getRowSize() - 1, getColSize() - 1);
            return;
        }
        // This steps one column back, wrapping to the end of the previous row and from (0, 0) to
        // the last cell. With nothing selected, it starts at the last cell.
        int row = selectedIndex.x;
        int col = selectedIndex.y - 1;
        if (col < 0) {
            --row;
            if (row < 0) {
                row = getRowSize() - 1;
            }
            col = getColSize() - 1;
        }
        setSelected(row, col);
    }


    /**
     * The width is taken from row 0. All rows are allocated with the same width.
     */
    public int getColSize() {
        return cells == null ? 0 : (cells.length == 0 ? 0 : cells[0].length);
    }

    /**
     * Returns the data currently displayed.
     *
     * @return the current value
     */
    public ArrayExpression getMatrixData() {
        return matrixData;
    }

    public int getRowSize() {
        // A null table reports -1 rows, while getColSize reports 0. Callers compare with > 0 or >=
        // this value, so a null table is never treated as having a row.
        return cells == null ? -1 : cells.length;
    }

    @Override
    public void applyRowHeights() {
        int counter = 0;
        boolean redrawNeeded = false;
        for (int i = getHeaderViewCount(); i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child instanceof TableRow) {
                if (delegate != null) {
                    // The delegate's value is used as the row's minimum height. Only changed
                    // values cause a layout pass, so calling this repeatedly stays cheap.
                    Integer color = delegate.getColor(counter);
                    if (color != null && color != child.getMinimumHeight()) {
                        child.setMinimumHeight(color);
                        redrawNeeded = true;
                    }
                }
                ++counter;
            }
        }
        if (redrawNeeded) {
            requestLayout();
        }
    }

    /**
     * Inserts a row into the matrix and the table.
     *
     * @param cursor index of the new row
     * @param rows   cells of the new row
     */
    @Override
    @Bindable
    public void insertRow(int cursor, ExpressionList[] rows) {
        if (matrixData != null) {
            matrixData.insertRow(cursor, rows);
            if (cells != null) {
                // When the table has no rows yet, the width comes from the inserted row, because
                // getColSize() would return 0.
                ProgrammerScalerChartMachineConsolidator[][] tempCells = new ProgrammerScalerChartMachineConsolidator[cells.length + 1][cells.length == 0 ? rows.length : getColSize()];
                System.arraycopy(cells, 0, tempCells, 0, cursor);
                System.arraycopy(cells, cursor, tempCells, cursor + 1, cells.length - cursor);
                cells = tempCells;
                float textSize = sizer.getFontSize() * 0.7F;
                // The new row goes at header count + 2*cursor, in front of the row that held that
                // index before, and its divider follows it. addRow reads the row from matrixData,
                // which already contains the inserted row.
                addRow(cursor, cursor * 2 + getHeaderViewCount(), cells, matrixData.getCells(), textSize);
                // Cells below cursor now sit one row lower. addRow has put only the new row into
                // cellByView, so the whole map is rebuilt.
                rebuildCellIndex();
            }
        }
    }

    public final void addRowSpacer(TableRow tableRow, int width) {
        final TableRow.LayoutParams columnParam = new TableRow.LayoutParams(width, TableRow.LayoutParams.MATCH_PARENT);
        View dummyView = DividerViewFactory.createDividerView(getContext());
        tableRow.addView(dummyView, columnParam);
    }

    /**
     * Adds a table row from a text content.
     * @param rowIndex row index
     * @param viewIndex destination index
     * @param matrix cell views to fill
     * @param textContent text content to build table rows
     * @param textSize text size
     */
    public final void addRow(int rowIndex, int viewIndex, ProgrammerScalerChartMachineConsolidator[][] matrix, ExpressionList[][] textContent, float textSize) {
        // A row with no cells adds no views at all, not even its divider. The matrix slot for it
        // stays null.
        if (textContent[rowIndex].length == 0) {
            return;
        }
        TableRow tableRow = createRow();
        addRowSpacer(tableRow, dividerWidth);
        if (delegate != null) {
            tableRow.setBackground(delegate.getDrawable(rowIndex));
        }
        for (int j = 0; j < textContent[rowIndex].length; ++j) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // The cell is inflated without a parent. Its layout params come from createCellParams
            // when it is added to the row.
            ProgrammerScalerChartMachineConsolidator cell = (ProgrammerScalerChartMachineConsolidator) layoutInflater.inflate(R.layout.affirmer_fingerprinter_compactor_postprocessor_visualizer, null);
            cell.setFocusable(true);
            cell.setClickable(true);
            cell.displayInput(textContent[rowIndex][j]);
            cell.setOnClickListener(this);
            cell.setTextSize(textSize);
            tableRow.addView(cell, createCellParams());
            addRowSpacer(tableRow, dividerWidth);
            matrix[rowIndex][j] = cell;
            // cellByView maps a cell view to its position so onClick can find it. Any code that
            // shifts rows must rebuild this map.
            cellByView.put(cell, new Point(rowIndex, j));
            // A spacer comes before the first cell and after each cell, so a row of n cells has
            // 2n+1 children.
            cell.setTag("[" + rowIndex + ";" + j + "]");
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (delegate != null) {
            Integer color = delegate.getColor(rowIndex);
            if (color != null) {
                tableRow.setMinimumHeight(color);
            }
        }
        addView(tableRow, viewIndex, params);
        addSpacer(viewIndex + 1, 1);
    }

    public final void addSpacer(int viewIndex, float height) {
        // The height is given in dp and converted to pixels. Spacers of 1 dp are used between
        // rows.
        int r = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                r);
        addView(DividerViewFactory.createDividerView(getContext()), viewIndex, layoutParams);
    }

    public final boolean isEmpty() {
        return cells == null || cells.length <= 0 || cells[0].length <= 0;
    }

    public final void rebuild(ExpressionList[][] arr) {
        // Views, the click map and the weak labels are all cleared together so that stale cells
        // can no longer be hit or resized. The selection is dropped for the same reason.
        removeAllViews();
        cellByView.clear();
        labelViews.clear();
        selectedIndex = null;
        addColumnTitleRow();
        buildCells(arr);
        requestLayout();
        invalidate();
    }

    /**
     * Handles user taps on a cell. Internal listener used to manage cell behavior.
     *
     * @param v view
     * @see InvokerFinderBridge.OnCellClickListener
     */
    @Override
    public void onClick(View v) {
        if (v instanceof ProgrammerScalerChartMachineConsolidator) {
            Point point = cellByView.get(v);
            if (point != null) {
                selectCell(point.x, point.y, true);
            }
        }
    }

    public final TableRow.LayoutParams createCellParams() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A positive columnWidth gives a fixed width. Otherwise the weight of 1 splits the row
        // width equally between cells.
        if (columnWidth > 0) {
            params.width = columnWidth;
        } else {
            params.weight = 1;
        }
        return params;
    }

    public final void addColumnTitleRow() {
        // headerCount is reset here because rebuild removes all views and recounts the header from
        // zero.
        headerCount = 0;
        float textSize = sizer.getFontSize() * 0.7F;
        if (!showColumnTitles || columnTitles.isEmpty()) {
            return;
        }
        // With titles, the header is a top divider, the title row and the divider below it. Each
        // adds one to headerCount, so the count is 3 here, and buildCells then adds its own
        // divider.
        labelViews.clear();
        addSpacer(0, 1);
        ++headerCount;
        TableRow row = createRow();
        addRowSpacer(row, dividerWidth);
        for (CharSequence text : columnTitles) {
            PackagerRecorderOptimizer label = (PackagerRecorderOptimizer) LayoutInflater.from(getContext()).inflate(R.layout.label_scope_counter_rescuer_widget_assigner_invocator, null);
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            row.addView(label, createCellParams());
            addRowSpacer(row, dividerWidth);
            // Labels are held weakly so setTextSize can resize them without keeping views that have
            // been removed alive.
            labelViews.add(new WeakReference<>(label));
        }
        // The title row is added at the end. This relies on the top divider being the only child
        // already present.
        addView(row, fullSizeParams);
        ++headerCount;
        addSpacer(headerCount, 1);
        ++headerCount;
    }

    public final TableRow createRow() {
        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    public final void notifyScrollView(View view) {
        if (scrollView != null) {
            ScrollHelper.scrollIntoViewWhenLaidOut(scrollView, view);
        }
    }

    public void setColumnTitles(List<CharSequence> columnTitles) {
        this.columnTitles = columnTitles;
        // The titles change the header rows, so a loaded matrix is rebuilt. Without data, the
        // titles are applied on the next rebuild.
        if (matrixData != null) {
            rebuild(matrixData.getCells());
        }
    }

    /**
     * Sets column's width in pixels
     * @param newValue new column width
     */
    public void setColumnWidth(int newValue) {
        // The cells are laid out again only when the value really changes.
        final boolean needUpdateColumnWidth = columnWidth != newValue;
        columnWidth = newValue;
        if (needUpdateColumnWidth) {
            updateCellWidths();
        }
    }

    public void setDelegate(DrawableProvider delegate) {
        this.delegate = delegate;
    }

    /**
     * Sets the width of the empty space between text widgets in the
     * same row. This space appears as a vertical column,
     * separating each adjacent pair of text widgets on the same row.
     * @param size width value in pixels.
     */
    public void setHorizontalDividerWidth(int size) {
        // This has effect only on rows built afterwards. Existing spacers keep their width.
        dividerWidth = size;
    }

    @Override
    public void setMatrix(AbstractMatrixToken value) {
        setMatrix(value.getValue());
    }

    @Override
    public void setMatrix(ArrayExpression value) {
        matrixData = value;
        rebuild(matrixData.getCells());
    }

    public void setScrollView(ScrollTarget scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setSelected(int row, int col) {
        selectCell(row, col, false);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            if (selectedIndex == null) {
                // setSelected(true) picks (0, 0) only when nothing is selected and the table is
                // non-empty. Otherwise the selection is cleared.
                if (getRowSize() > 0 && getColSize() > 0) {
                    setSelected(0, 0);
                } else {
                    setSelected(-1, -1);
                }
            }
        } else {
            setSelected(-1, -1);
        }
    }

    @Override
    @Bindable
    public void setValueAt(int x, int y, Result num, boolean selectCell) {
        if (cells != null && matrixData != null) {
            // The model is written before the view, so a listener fired by setSelected reads the
            // new value.
            matrixData.setCell(x, y, num.getInputs());
            ProgrammerScalerChartMachineConsolidator cell = cells[x][y];
            cell.displayInput(num.toBundle());
            cell.requestLayout();
            if (selectCell) {
                setSelected(x, y);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Selects a cell.
     *
     * <p>The previously selected cell is deselected. If the indices are
     * inside the table, the cell becomes selected, is stored in
     * <code>selectedIndex</code>, the cell click listener is called and
     * the cell is scrolled into view; otherwise the selection is cleared.</p>
     * @param row row index
     * @param col column index
     * @param accessedDirectly {@code true} when the user tapped the cell
     */
    public final void selectCell(int row, int col, boolean accessedDirectly) {
        if (cells == null || matrixData == null) return;
        // The old cell is cleared only while its index still fits the current table. Here the
        // column is checked with <= against the column count, so a column equal to the count would
        // still pass.
        if (selectedIndex != null && selectedIndex.x < getRowSize() && selectedIndex.y <= getColSize()) {
            cells[selectedIndex.x][selectedIndex.y].setSelected(false);
        }
        // An index outside the table clears the selection. setSelected(-1, -1) uses this to
        // deselect.
        if (row < 0 || row >= getRowSize() || col < 0 || col >= getColSize()) {
            selectedIndex = null;
            return;
        }
        selectedIndex = new Point(row, col);
        ProgrammerScalerChartMachineConsolidator cell = cells[row][col];
        cell.setSelected(true);
        cell.setFocusable(true);
        cell.setFocusableInTouchMode(true);
        cell.requestFocus();
        ExpressionList selectedValue = matrixData.getCell(row, col);
        if (cellClickListener != null) {
            // The listener runs on every selection, both user taps and keyboard moves.
            // accessedDirectly tells the two apart.
            cellClickListener.onCellClicked(this, cell, selectedValue,
                    selectedIndex, accessedDirectly);
        }
        notifyScrollView(cell);
    }

    @Override
    public void moveToPreviousRow() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        // This steps one row up in the same column, wrapping from the top to the last row.
        int row = selectedIndex.x - 1;
        int col = selectedIndex.y;
        if (row < 0) {
            row = getRowSize() - 1;
        }
        setSelected(row, col);
    }

    public final void init(Context ctx, AttributeSet attrs) {
        sizer = new AppPreferences(ctx);
        int rowCount = -1;
        int colCount = -1;
        if (attrs != null) {
            TypedArray values = ctx.obtainStyledAttributes(attrs, StyleableIds.styleableGroup086);
            {
                colCount = values.getInt(3, -1);
                rowCount = values.getInt(4, -1);
                columnWidth = values.getDimensionPixelSize(1, -1);
                dividerWidth = values.getDimensionPixelSize(2,
                        UiUtils.dpToPx(ctx, 1.0F));
                showColumnTitles = values.getBoolean(0, true);
            }
            values.recycle();
        }
        if (isInEditMode()) {
            // In the layout editor, a sample matrix is shown: 1x3 unless the attributes give
            // positive sizes, filled with a sample number and titled Col0, Col1 and so on.
            ArrayExpression readExample = MatrixTokenFactory.defaultMatrix(rowCount <= 0 ? 1 : rowCount, colCount <= 0 ? 3 : colCount);
            readExample.fill(new ExpressionList(new Token[]{new NumberToken("123.41232")}));
            List<CharSequence> columnTitles = new ArrayList<>();
            for (int i = 0; i < readExample.getColumnCount(); ++i) {
                columnTitles.add("Col" + i);
            }
            setColumnTitles(columnTitles);
            setMatrix(MatrixTokenFactory.wrapValue(readExample));
            setSelected(0, 0);
            return;
        }
        // Outside the editor, a matrix is built only when both counts are set and positive.
        // Otherwise the table stays empty until setMatrix is called.
        if (rowCount <= 0 || colCount <= 0) return;
        ArrayExpression array = MatrixTokenFactory.defaultMatrix(rowCount, colCount);
        array.fillWithDefault();
        setMatrix(MatrixTokenFactory.wrapValue(array));
    }

    public final void updateCellWidths() {
        if (cells != null) {
            for (ProgrammerScalerChartMachineConsolidator[] row : cells) {
                for (ProgrammerScalerChartMachineConsolidator view : row) {
                    if (view != null) {
                        view.setLayoutParams(createCellParams());
                    }
                }
            }
        }
    }

    public final void rebuildCellIndex() {
        cellByView.clear();
        if (cells != null) {
            for (int i = 0; i < getRowSize(); ++i) {
                for (int j = 0; j < getColSize(); ++j) {
                    cellByView.put(cells[i][j], new Point(i, j));
                }
            }
        }
    }

    /**
     * Listens to a cell select event.
     *
     * <p>Each selection of a matrix cell causes a callback
     * to this listener's <code>onCellClicked</code> method.</p>
     */
    public interface OnCellClickListener {
        /**
         * Called when a cell becomes selected.
         *
         * @param table The caller
         * @param cell The selected cell
         * @param selectedValue The value the cell holds
         * @param index Row and Column index of the cell
         * @param accessedDirectly {@code true} when the user tapped the cell,
         *                         {@code false} when it was selected programmatically
         */
        void onCellClicked(InvokerFinderBridge table, ExpressionView cell, ExpressionList selectedValue, Point index, boolean accessedDirectly);
    }
}
