/*
 * Edits calculator list variables as a vertical stack of rows, where each variable is held as a
 * one-row matrix token and each row shows a name label, a matrix view of the entries and a
 * trailing value cell for appending. setItems normalizes the tokens, and rebuildRows inflates or
 * reuses one row view per token, keeping the cells list index-aligned with items and with the
 * container's children. A single Selection records the current row and an x position: -1 is the
 * label, 0 up to the entry count are entries, and the entry count itself is the value cell. The
 * move, refresh and back handlers step x across these three zones and between rows. enterValue and
 * commitEdit write to the token and then refreshMatrix redraws that row; bindViews must run first,
 * because rebuildRows returns early while the container is null.
 */
package dalvovo.list;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;
import scientific.calculator.es991.es115.es300.view.display.EntryDisplayView;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;

import android.graphics.Color;
import dalvovo.display4.CalculatorFragment;
import dalvovo.drawing3.Point;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import androidx.core.util.Pair;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression5.ArrayExpression;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.editor.ExpressionView;
import dalvovo.navigation.ListVariablesEditor;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.statistics.VariableFactory;
import dalvovo.util3.UiUtils;
import dalvovo.view.DualScrollController;
import dalvovo.view.ScrollHelper;
import dalvovo.view.ScrollTarget;

/**
 * Implements OnCellClickListener so that taps inside any row's matrix view come back through
 * onCellClicked, which is how a matrix entry becomes the selection.
 */
public class ListEditorViewControl extends BaseEditorControl implements InvokerFinderBridge.OnCellClickListener, ListVariablesEditor {
    private static final String TAG = "TiListEditorViewControl";
    private ScrollTarget scrollHolder;
    private LinearLayout container;
    private TextView titleView;
    private TextView hintView;
    private scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer displayView;

    /**
     * One token per row, each kept at exactly one row by setItems and enterValue; the list entries
     * are the columns of that row.
     */
    private List<AbstractMatrixToken> items = new ArrayList<>();
    /**
     * Parallel to items and to the container's children: cells.get(i) holds the views of row i, so
     * an index found in one list is used in the others.
     */
    private ArrayList<Cell> cells = new ArrayList<>();
    // Selected cell and position; position x of -1 means the list name label
    private Selection selection;

    /** The selected cell of the list editor and the position inside it. */
    private static final class Selection {
        final Cell cell;
        /**
         * An x equal to the matrix view's row size stands for the value cell after the last entry;
         * y is always 0 as set in this class.
         */
        final Point point;

        Selection(Cell cell, Point point) {
            this.cell = cell;
            this.point = point;
        }
    }

    public ListEditorViewControl(CalculatorFragment fragmentContext) {
        super(fragmentContext);
    }


    /** Draws the rows again (after a settings change: text size). */
    public void refresh() {
        rebuildRows();
    }

    private void rebuildRows() {
        if (container == null) {
            return;
        }

        // Cell width is the larger of 100dp and a third of the view height minus 20dp; for
        // example, a 1200px height at density 2 gives (1200 - 40) / 3 = 386px, which beats 200px.
        int cellWidth = UiUtils.dpToPx(container.getContext(), 100f);

        int widthPerCellFromScreenWidth = (this.context.getViewHeight()
                - UiUtils.dpToPx(container.getContext(), 20f)) / 3;
        if(widthPerCellFromScreenWidth > cellWidth) {
            cellWidth = widthPerCellFromScreenWidth;
        }

        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // The index is taken before cells is cleared, because indexOfCell searches cells by
        // identity and would find nothing afterwards.
        int selectedIndex = this.selection != null ? indexOfCell(this.selection.cell) : -1;
        cells.clear();
        cells.ensureCapacity(items.size());

        // Reuse existing rows and inflate only the missing ones
        for (int i = 0; i < items.size(); i++) {
            AbstractMatrixToken item = items.get(i);
            View itemView;
            // Children beyond the current count are inflated and appended, while existing children
            // are refilled in place, so widths and listeners are set again on every pass.
            if (i >= container.getChildCount()) {
                itemView = inflater.inflate(R.layout.versioner_trigger_attribute_fixer_articulator_specializer, container, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                container.addView(itemView, params);
            } else {
                itemView = container.getChildAt(i);
            }

            // Each pass gives the row a faint tint with alpha 20 and random RGB, so row colors
            // change on every rebuild.
            final Random r = new Random();
            itemView.setBackgroundColor(Color.argb(20, r.nextInt(256), r.nextInt(256), r.nextInt(256)));

            final TextView nameView = itemView.findViewById(R.id.uploader_depictor_acquirer_ornamenter);

            nameView.setMinimumWidth(cellWidth);
            nameView.setWidth(cellWidth);
            // Width is set three ways so that the view and its layout params agree on the shared
            // cell width.
            nameView.getLayoutParams().width = cellWidth;

            nameView.setBackground(EntryDisplayView.createStateDrawable(
                    context.getContext(), nameView.getBackground()));
            nameView.setText(item.getVariableName());
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (0.7f * context.getCalculatorState().getFontSize()));

            nameView.setContentDescription("listName"+i);

            final InvokerFinderBridge matrixView = itemView.findViewById(R.id.texturizer_customizer_enforcer);
            matrixView.setColumnWidth(cellWidth);
            matrixView.setOnCellClickListener(this);
            matrixView.setScrollView(scrollHolder);

            final EntryDisplayView valueView = itemView.findViewById(
                    R.id.keyboard_imageprocessor_checker);
            valueView.setMinimumWidth(cellWidth);
            valueView.getLayoutParams().width = cellWidth;
            // The value cell always shows the same fixed string; it is a target for appending, not
            // a view of stored data.
            valueView.displayInput(new ExpressionList(new Token[]{new StringToken("________________")}));
            valueView.setTextSize(0.7f * context.getCalculatorState().getFontSize());

            valueView.setContentDescription("lastEntry"+i);


            // Only row 0 of the token is shown; a token with no rows leaves the matrix view with
            // whatever it held before.
            if (item.rowCount() >= 1) {
                ExpressionList[] row = item.getRow(0);
                matrixView.setMatrix(new CellMatrix(row));
            }

            // A fresh Cell is built on each pass, so old Cell objects, including the one held in
            // selection, no longer match by identity; this is why the selection is remapped below.
            final Cell cell = new Cell(matrixView, valueView, nameView);
            cells.add(cell);

            // The anonymous listeners go through the static forwarders to reach the private select
            // methods with this row's Cell.
            valueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardSelectCell(ListEditorViewControl.this, cell);
                }
            });

            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forwardSelectLabel(ListEditorViewControl.this, cell);
                }
            });
        }

        // Trims leftover rows when the list got shorter, which keeps the children index-aligned
        // with items.
        if(items.size() < container.getChildCount()) {
            container.removeViews(items.size(),container.getChildCount() - items.size());
        }

        // The selection is carried over to the rebuilt cell at the same row index.
        if (this.selection != null) {
            if (selectedIndex >= 0 && selectedIndex < cells.size()) {
                this.selection = new Selection(cells.get(selectedIndex), this.selection.point);
            } else {
                // When the old index no longer exists, the old cell's views are deselected before
                // the selection is dropped.
                clearSelection(this.selection);
                this.selection = null;
            }
        }
    }

    /**
     * Deselects all three views of the cell; a null selection is ignored, so callers may pass it
     * without checking.
     */
    private void clearSelection(Selection selection) {
        if (selection != null) {
            Cell.getMatrixView(selection.cell).setSelected(false);
            Cell.getValueView(selection.cell).setSelected(false);
            Cell.getLabel(selection.cell).setSelected(false);
        }
    }

    /**
     * Finds the row by identity of its matrix view and returns -1 when the view belongs to no
     * current cell.
     */
    private int indexOfBridge(InvokerFinderBridge matrixView) {
        for (int i = 0; i < cells.size(); i++) {
            if (Cell.getMatrixView(cells.get(i)) == matrixView) {
                return i;
            }
        }
        return -1;
    }

    private int indexOfCell(Cell cell) {
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) == cell) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the row's CellMatrix from row 0 of the token so the matrix view shows the token's
     * current values; tokens with zero rows are skipped.
     */
    private void refreshMatrix(int index) {
        AbstractMatrixToken token = items.get(index);
        if (token.rowCount() > 0) {
            Cell cell = cells.get(index);
            ExpressionList[] row = token.getRow(0);
            Cell.getMatrixView(cell).setMatrix(new CellMatrix(row));
        }
    }

    /**
     * True on the value cell, meaning x is at or past the number of entries the matrix view
     * reports.
     */
    private boolean isAtEnd(Selection selection) {
        return selection.point.x >= Cell.getMatrixView(selection.cell).getRowSize();
    }

    private boolean isBeforeStart(Selection selection) {
        return selection.point.x < 0;
    }

    private void scrollIntoView(View view) {
        ScrollHelper.scrollIntoViewWhenLaidOut(scrollHolder, view);
    }

    /**
     * Moves to another row while keeping position x, clamped into the three zones: a negative x
     * goes to the label, an x inside the entries selects that entry, and anything larger goes to
     * the value cell. A null position selects the matrix when it is editable and the value cell
     * otherwise. The matrix branches do not assign this.selection here.
     */
    private void moveToCell(Cell cell, Point position) {
        if(this.selection != null) {
            clearSelection(this.selection);
        }

        if(null!=position) {
            InvokerFinderBridge matrixView = Cell.getMatrixView(cell);
            if (position.x < 0) {
                selectLabelCell(cell);
            } else if (position.x < matrixView.getRowSize()) {
                matrixView.setSelected(position.x, 0);
            } else {
                selectValueCell(cell);
            }
        } else {
            if (Cell.getMatrixView(cell).isEditable()) {
                Cell.getMatrixView(cell).setSelected(true);
            } else {
                selectValueCell(cell);
            }
        }
    }

    /**
     * Selects the append slot, with x set to the entry count; for a three-entry list x is 3, so
     * updateHeader shows name(4)=. The display is cleared because this slot has no value yet.
     */
    private void selectValueCell(Cell cell) {
        clearSelection(this.selection);

        Cell.getValueView(cell).setSelected(true);
        InvokerFinderBridge matrixView = Cell.getMatrixView(cell);
        int size = matrixView.getRowSize();

        this.selection = new Selection(cell, new Point(size, 0));
        renderDisplay(displayView, new ExpressionList(), ViewMode.VIEWING);
        scrollIntoView(Cell.getValueView(cell));

        updateHeader();
    }

    /**
     * Used when there is no selection yet; it returns false only when there are no rows.
     */
    private boolean selectFirst() {
        if (!cells.isEmpty()) {
            Cell cell = cells.get(0);
            if (Cell.getMatrixView(cell).isEditable()) {
                Cell.getMatrixView(cell).setSelected(true);
            } else {
                selectValueCell(cell);
            }
            return true;
        }
        return false;
    }

    /**
     * Selects the name label at x = -1 and shows the whole list in the display. The value is
     * wrapped from a deep copy of the token's value, so the display never holds the stored matrix
     * object.
     */
    private void selectLabelCell(Cell cell) {
        clearSelection(this.selection);

        int i = indexOfCell(cell);
        AbstractMatrixToken token = items.get(i);
        Cell.getLabel(cell).setSelected(true);
        Point position = new Point(-1, 0);

        this.selection = new Selection(cell, position);
        renderDisplay(displayView, new ExpressionList(new Token[]{
                MatrixTokenFactory.wrapValue(token.getValue().deepCopy())}), ViewMode.VIEWING);
        scrollIntoView(Cell.getLabel(cell));

        updateHeader();
    }

    /**
     * Builds the header from the selected row's name. On the label it is name=; otherwise it uses
     * a 1-based index, so x = 2 on list L1 gives L1(3)=. The hint is visible only while the label
     * is selected.
     */
    private void updateHeader() {
        if (null==this.selection) {
            return;
        }

        int index = indexOfCell(this.selection.cell);
        AbstractMatrixToken token = items.get(index);
        String title;
        if (this.selection.point.x < 0) {
            title = token.getVariableName() + "=";
        } else {
            title = token.getVariableName() + "(" + (this.selection.point.x + 1) +")=";
        }

        titleView.setText(title);

        if (this.selection.point.x < 0) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoad() {
        // Rows are rebuilt before selectFirst, which needs cells to be filled. The list's own
        // display becomes the secondary display and the main display is unset.
        super.onLoad();

        rebuildRows();

        context.setSecondaryDisplay(displayView);
        context.setDisplayView(null);

        selectFirst();
    }

    @Override
    public synchronized void setItems(List<AbstractMatrixToken> items) {
        this.items.clear();
        for (AbstractMatrixToken item : items) {
            if (item.rowCount() != 1) {
                item.getValue().resize(1, item.getColumnCount());
            }
            if (item.getColumnCount() <= 99) {
                this.items.add(item);
            }
        }
        if (this.items.isEmpty()) {
            this.items.add(VariableFactory.createVectorVariable("PseudoList"));
        }

        if (isAttached()) {
            rebuildRows();
            selectFirst();
        }
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onCellClicked(InvokerFinderBridge matrixView, ExpressionView expressionView,
                              ExpressionList item, Point position, boolean isHold) {

        // A tap inside the already selected row only deselects its value cell and label, leaving
        // the matrix view's own entry selection alone; a tap in another row clears all three views
        // of the old row.
        if (this.selection != null) {
            if (Cell.getMatrixView(this.selection.cell) == matrixView) {
                Cell.getValueView(this.selection.cell).setSelected(false);
                Cell.getLabel(this.selection.cell).setSelected(false);
            } else {
                clearSelection(this.selection);
            }
        }

        int index = indexOfBridge(matrixView);
        this.selection = new Selection(cells.get(index), position);

        // The tapped entry is shown evaluated, not as its raw input.
        item = item.evaluate();
        renderDisplay(displayView, item, ViewMode.VIEWING);
        updateHeader();
    }

    @Override
    public boolean moveBack() {
        if (null!=this.selection) {
            Cell cell = this.selection.cell;
            InvokerFinderBridge matrixView = Cell.getMatrixView(cell);
            Point position = this.selection.point;
            if (isBeforeStart(this.selection)) {
                selectValueCell(cell);
            } else if (isAtEnd(this.selection)) {
                if (matrixView.isEditable()) {
                    matrixView.setSelected(matrixView.getRowSize() - 1, 0);
                } else {
                    selectLabelCell(cell);
                }
            } else {
                int x = position.x - 1;
                if (x == -1) {
                    selectLabelCell(cell);
                } else if (x < matrixView.getRowSize() && x >= 0) {
                    matrixView.setSelected(x, 0);
                }
            }
            return true;
        }
        return this.selectFirst();
    }

    /**
     * On the label, this empties the list by resizing it to one row of zero columns and then moves
     * to the value cell. On an entry, it removes that column and reselects the same x, which
     * moveToCell clamps; deleting the last of three entries leaves x=2 with two entries, so the
     * selection lands on the value cell. On the value cell it does nothing.
     */
    public void commitEdit() {
        if (null!=this.selection) {
            int index = indexOfCell(this.selection.cell);
            if (isBeforeStart(this.selection)) {
                AbstractMatrixToken token = items.get(index);
                token.getValue().resize(1, 0);
                refreshMatrix(index);
                selectValueCell(this.selection.cell);
            } else if (!isAtEnd(this.selection)) {
                Point position = this.selection.point;
                AbstractMatrixToken token = items.get(index);
                if (position.x >= 0 && position.x < token.getColumnCount()) {
                    token.getValue().removeColumn(position.x);
                    refreshMatrix(index);
                    moveToCell(this.selection.cell, position);
                }
            }
        }
    }

    @Override
    public boolean onRefresh() {
        if (null!=this.selection) {
            Cell cell = this.selection.cell;
            InvokerFinderBridge matrixView = Cell.getMatrixView(cell);
            Point position = this.selection.point;

            if (isBeforeStart(this.selection)) {
                if (matrixView.isEditable()) {
                    matrixView.setSelected(0, 0);
                } else {
                    selectValueCell(cell);
                }
            } else if (isAtEnd(this.selection)) {
                if (matrixView.isEditable()) {
                    matrixView.setSelected(0, 0);
                }
            } else {
                int x = position.x + 1;
                if (x == matrixView.getRowSize()) {
                    selectValueCell(cell);
                } else if (x < matrixView.getRowSize() && x >= 0) {
                    matrixView.setSelected(x, 0);
                }
            }
            return true;
        }
        return selectFirst();
    }

    @Override
    public boolean moveUp() {
        if (null!=this.selection) {
            Point position = this.selection.point;

            int i = indexOfCell(this.selection.cell);
            i = i - 1;
            if (i >= 0) {
                Cell item = cells.get(i);
                if (isBeforeStart(this.selection)) {
                    selectLabelCell(item);
                } else {
                    moveToCell(item, position);
                }
            }
            return true;
        }
        return this.selectFirst();
    }

    @Override
    public boolean moveDown() {
        if (null!=this.selection) {
            Point position = this.selection.point;

            int i = indexOfCell(this.selection.cell);
            i = i + 1;
            if (i < cells.size()) {
                Cell item = cells.get(i);
                if (isBeforeStart(this.selection)) {
                    selectLabelCell(item);
                } else {
                    moveToCell(item, position);
                }
            }
            return true;
        }
        return this.selectFirst();
    }

    @Override
    public boolean onInput(ExpressionList input) {
        return true;
    }

    @Override
    public boolean enterValue(Result result) {
        if (null==this.selection) {
            return true;
        }

        int index = indexOfCell(this.selection.cell);
        AbstractMatrixToken token = items.get(index);
        if(token.rowCount()!=1) {
            token.getValue().resize(1, token.getColumnCount());
        }

        if (isBeforeStart(this.selection)) {
            if (result instanceof MatrixResult) {
                token.setValue(((MatrixResult) result).getMatrix().getValue().deepCopy());
                token.getValue().resize(1, token.getColumnCount());
                refreshMatrix(index);
            }
        } else if (isAtEnd(this.selection)) {
            ExpressionList[] row = new ExpressionList[1];
            row[0] = result.getInputs().evaluate();
            token.getValue().insertColumn(token.getValue().getColumnCount(), row);
            refreshMatrix(index);
            this.selection = new Selection(this.selection.cell, new Point(token.getColumnCount(), 0));
            updateHeader();
        } else {
            Cell cell = this.selection.cell;
            Point position = this.selection.point;
            InvokerFinderBridge matrixView = Cell.getMatrixView(cell);


            ExpressionList input = result.getInputs().evaluate();

            if (position.x >= 0 && position.x < matrixView.getRowSize()) {
                token.getValue().setCell(0, position.x, input);
                refreshMatrix(index);
            }
        }

        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (displayView != null) {
            displayView.refreshFormula();
        }
    }

    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup rootView) {
        super.bindViews(inflater, rootView);

        container = rootView.findViewById(R.id.effect_demo_strategy_capacitor);
        displayView = rootView.findViewById(R.id.socket_renamer_typecaster_theorizer);
        displayView.setScrollView((ScrollTarget) rootView.findViewById(R.id.locator_embellisher_global_reinforcer));
        titleView = rootView.findViewById(R.id.modulator_bandwidth_assigner_conditioner);
        hintView = rootView.findViewById(R.id.demonstrator_curator_returner_taper);
        scrollHolder = new DualScrollController(rootView.findViewById(R.id.panel_index_cell_cycler_permission),
                rootView.findViewById(R.id.continuator_channel_usermanager));
    }

    @Override
    public void applyTextSize(AppPreferences settings) {
        super.applyTextSize(settings);

        int size = settings.getFontSize();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        displayView.setTextSize((float) size);
        for (Cell cell : cells) {
            Cell.getLabel(cell).setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.7f * size);
            Cell.getMatrixView(cell).setTextSize(size);
            Cell.getValueView(cell).setTextSize(0.7f * size);
        }
    }

    @Override
    public void onBackPressed() {
        if (null!=this.selection) {
            Cell cell = this.selection.cell;
            InvokerFinderBridge matrixView = Cell.getMatrixView(cell);
            if (isBeforeStart(this.selection)) {
                if (matrixView.isEditable()) {
                    matrixView.setSelected(0, 0);
                } else {
                    selectValueCell(cell);
                }
            } else if (isAtEnd(this.selection)) {
                selectValueCell(this.selection.cell);
            } else {
                int x = this.selection.point.x + 1;
                if (x < 0 || x >= matrixView.getRowSize()) {
                    selectValueCell(cell);
                } else {
                    matrixView.setSelected(x, 0);
                }
            }
        } else {
            this.selectFirst();
        }
    }

    /**
     * Holds the three views of one row; the outer class reads them only through the static
     * getters.
     */
    public static class Cell {
        private final InvokerFinderBridge matrixView;
        private final TextView labelView;
        private final DeterminerResequencerPartitionSubstitutor valueView;

        private Cell(InvokerFinderBridge matrixView, DeterminerResequencerPartitionSubstitutor valueView, TextView labelView) {
            this.matrixView = matrixView;
            this.valueView = valueView;
            this.labelView = labelView;
        }

        public static TextView getLabel(Cell cell) {
            return cell.labelView;
        }

        public static InvokerFinderBridge getMatrixView(Cell cell) {
            return cell.matrixView;
        }

        public static DeterminerResequencerPartitionSubstitutor getValueView(Cell cell) {
            return cell.valueView;
        }
    }

    /**
     * These static forwarders let the anonymous click listeners in rebuildRows call the private
     * select methods.
     */
    public static void forwardSelectCell(ListEditorViewControl listEditorViewControl, Cell cell) {
        listEditorViewControl.selectValueCell(cell);
    }
    public static void forwardSelectLabel(ListEditorViewControl listEditorViewControl, Cell cell) {
        listEditorViewControl.selectLabelCell(cell);
    }
    // Single-column matrix backed by the list's values
    public static class CellMatrix extends ArrayExpression {
        private final ExpressionList[] values;

        /**
         * Reports values.length rows by one column to ArrayExpression and keeps the given array
         * itself, without copying it.
         */
        public CellMatrix(ExpressionList[] values) {
            super(values.length, 1);

            this.values = values;
        }

        @Override
        public ExpressionList[][] getCells() {
            // Each call builds a new outer array of one-element rows, but the ExpressionList
            // objects inside are the same ones held in values.
            final ExpressionList[][] tmp = new ExpressionList[values.length][1];
            for (int i = 0; i < values.length; i++) {
                tmp[i] = new ExpressionList[]{values[i]};
            }

            return tmp;
        }

        @Override
        public ExpressionList getCell(int x, int y) {
            // Only x is used; y is ignored because there is a single column.
            return values[x];
        }

        @Override
        public ExpressionList[] getRow(int y) {
            // Returns row y as a one-element array holding values[y].
            return new ExpressionList[]{this.values[y]};
        }
    }
}
