/*
 * Edits a set of one-row lists as horizontal rows of cells, one row per list, with a name label on
 * the left and a trailing entry slot on the right. The cursor pairs a row with an x position: x
 * below zero selects the whole list by its label, x inside the row selects one cell, and x at or
 * past the row size selects the trailing slot where new values are appended. Key input, cell
 * clicks and moves all update that cursor, then refresh the prompt and the display below the rows.
 * Edits to one list can remove or pad columns in the other lists when the editable or autoFill
 * flags are set.
 */
package dalvovo.controller;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;
import scientific.calculator.es991.es115.es300.view.display.ProgrammerScalerChartMachineConsolidator;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;

import android.graphics.Color;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.drawing3.Point;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.editor.ExpressionView;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.display4.ResultHolder;
import dalvovo.settings2.AppPreferences;
import dalvovo.statistics.VariableFactory;
import dalvovo.table5.BridgeRegistry;
import dalvovo.util3.UiUtils;
import dalvovo.vectors.VectorToken;
import dalvovo.view.DualScrollController;
import dalvovo.view.ScrollHelper;
import dalvovo.view.ScrollTarget;
import dalvovo.viewcontrol.ControlCallbacks;

public class ListEditorControl extends BaseEditorControl
        implements ControlCallbacks, InvokerFinderBridge.OnCellClickListener {

    private static final String TAG = "TiListEditorViewControl";

    /**
     * Lists being edited, each cast to AbstractMatrixToken wherever it is used. Index i here
     * matches index i in rows once rebuildRows has run.
     */
    private final List<VectorToken> items = new ArrayList<>();
    /**
     * View holders built from items in the same order, so an item index and a row index can be
     * used interchangeably.
     */
    private final ArrayList<Row> rows = new ArrayList<>();

    private LinearLayout rowContainer;
    private PlatformVisualizerAddressRescuer display;
    private ScrollTarget scrollHelper;
    private TextView promptLabel;
    private TextView hintLabel;

    /**
     * Null until something is focused; most navigation and edit methods start by focusing the
     * first row or returning when it is null.
     */
    private Pair<Row, Point> cursor;
    /**
     * Cleared and refilled on every rebuild, so it holds only the bridges of the current rows.
     */
    private final BridgeRegistry bridgeRegistry = new BridgeRegistry();

    /**
     * Supplies the value used to pad or insert cells for a given list; when null, insertDefault
     * falls back to an empty expression and propagateValue does nothing.
     */
    private Function<AbstractMatrixToken, ExpressionList> valueProvider;

    private boolean editable = false;
    private boolean autoFill = false;
    /**
     * When true, stepping left past the first cell, or left from the trailing slot of a
     * non-editable row, goes to the list label rather than staying on the trailing slot.
     */
    private boolean wrapAround = true;

    public ListEditorControl(DisplayFragment host) {
        super(host);
    }

    /**
     * Returns early until onCreateView has bound rowContainer, so it is a no-op before the views
     * exist.
     */
    private void rebuildRows() {
        if (rowContainer == null) return;

        // Column width is a third of host.getState() minus 20dp, but never less than 100dp. For
        // example, with 1080 and a density of 3 this is (1080 - 60) / 3 = 340px, above the 300px
        // floor.
        int minWidth = UiUtils.dpToPx(rowContainer.getContext(), 100);
        int computed = (host.getState()
                - UiUtils.dpToPx(rowContainer.getContext(), 20)) / 3;
        int colWidth = Math.max(computed, minWidth);

        LayoutInflater inflater =
                LayoutInflater.from(rowContainer.getContext());
        bridgeRegistry.clear();
        rows.clear();
        rows.ensureCapacity(items.size());

        for (int i = 0; i < items.size(); i++) {
            AbstractMatrixToken vt = (AbstractMatrixToken) items.get(i);
            View rowView;

            // Existing child views are reused by index and inflated only when there are more items
            // than children; surplus children are removed after the loop.
            if (i >= rowContainer.getChildCount()) {
                rowView = inflater.inflate(
                        R.layout.versioner_trigger_attribute_fixer_articulator_specializer,
                        rowContainer, false);
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                rowContainer.addView(rowView, lp);
            } else {
                rowView = rowContainer.getChildAt(i);
            }

            Random rng = new Random();
            rowView.setBackgroundColor(Color.argb(20,
                    rng.nextInt(256), rng.nextInt(256), rng.nextInt(256)));

            TextView label = rowView.findViewById(
                    R.id.uploader_depictor_acquirer_ornamenter);
            label.setMinimumWidth(colWidth);
            label.setWidth(colWidth);
            label.getLayoutParams().width = colWidth;
            label.setBackground(scientific.calculator.es991.es115.es300.view.display.EntryDisplayView.createStateDrawable(
                    host.getContext(), label.getBackground()));
            label.setText(vt.describe());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    host.getFormatter().getFontSize() * 0.7f);
            label.setContentDescription("listName" + i);

            InvokerFinderBridge bridge =
                    rowView.findViewById(R.id.texturizer_customizer_enforcer);
            bridge.setColumnWidth(colWidth);
            bridge.setOnCellClickListener(this);
            bridge.setScrollView(scrollHelper);
            bridge.setContentDescription("listContent" + i);

            ProgrammerScalerChartMachineConsolidator lastEntry =
                    rowView.findViewById(R.id.keyboard_imageprocessor_checker);
            lastEntry.setMinimumWidth(colWidth);
            lastEntry.getLayoutParams().width = colWidth;
            // The trailing slot always shows a row of underscores, not a value; it marks where
            // appended values go.
            lastEntry.displayInput(new ExpressionList(
                    new Token[]{new StringToken("________________")}));
            lastEntry.setTextSize(host.getFormatter().getFontSize() * 0.7f);
            lastEntry.setContentDescription("lastEntry" + i);

            // Only the first row of each list is shown, since setItems and onInput reshape every
            // list to a single row.
            if (vt.rowCount() >= 1) {
                bridge.setMatrix(new ElementMatrix(vt.getRow(0)));
            }

            final Row row = new Row(bridge, lastEntry, label);
            rows.add(row);
            // Tapping the trailing slot moves the cursor to the end of this row, and tapping the
            // label selects the whole list.
            lastEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveCursorToEnd(row);
                }
            });

            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveCursorToStart(row);
                }
            });
            bridgeRegistry.register(bridge);
        }

        // Example: with 5 children and 3 items, this removes the 2 views starting at index 3.
        if (items.size() < rowContainer.getChildCount()) {
            rowContainer.removeViews(items.size(),
                    rowContainer.getChildCount() - items.size());
        }
    }

    /**
     * Clears the highlight on all three views of the cursor's row; a null cursor is ignored.
     */
    private void clearSelection(Pair<Row, Point> cursor) {
        if (cursor != null) {
            Row.getBridge(cursor.first).setSelected(false);
            Row.getRescuer(cursor.first).setSelected(false);
            Row.getLabel(cursor.first).setSelected(false);
        }
    }

    /**
     * Matches by identity, returning -1 when the bridge belongs to no current row.
     */
    private int indexOfBridge(InvokerFinderBridge bridge) {
        for (int i = 0; i < rows.size(); i++) {
            if (Row.getBridge(rows.get(i)) == bridge) return i;
        }
        return -1;
    }

    private int indexOfRow(Row row) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) return i;
        }
        return -1;
    }

    /**
     * Pushes the list's first row back into its bridge after a change. A list with no rows leaves
     * the bridge showing whatever it held before.
     */
    private void refreshRow(int itemIndex) {
        AbstractMatrixToken vt = (AbstractMatrixToken) items.get(itemIndex);
        if (vt.rowCount() > 0) {
            Row.getBridge(rows.get(itemIndex)).setMatrix(new ElementMatrix(vt.getRow(0)));
        }
    }

    /**
     * True at or past the last cell, which is how the trailing slot is encoded.
     */
    private boolean isCursorAtEnd(Pair<Row, Point> cursor) {
        return cursor.second.x >= Row.getBridge(cursor.first).getRowSize();
    }

    private boolean isCursorBeforeStart(Pair<Row, Point> cursor) {
        return cursor.second.x < 0;
    }

    /**
     * Runs only when editable. It removes the same column from every other list long enough to
     * have it, keeping the lists aligned after a delete.
     */
    private void clampOtherRows(int selectedItemIndex, int column) {
        if (!editable) return;
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedItemIndex) continue;
            AbstractMatrixToken vt = (AbstractMatrixToken) items.get(i);
            if (vt.columnCount() > column) {
                vt.getValue().removeColumn(column);
                refreshRow(i);
            }
        }
    }

    /**
     * Runs only with autoFill on and a provider set. Each other list is padded until its column
     * count equals the selected list's count.
     */
    private void propagateValue(int selectedItemIndex, int column) {
        if (!autoFill || valueProvider == null) return;
        AbstractMatrixToken selected = (AbstractMatrixToken) items.get(selectedItemIndex);
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedItemIndex) continue;
            AbstractMatrixToken vt = (AbstractMatrixToken) items.get(i);
            // Pad shorter lists with the provider's value until they match the selected one
            while (selected.columnCount() > vt.columnCount()) {
                ExpressionList something = valueProvider.apply(vt);
                // Inserts at the edited column, or at the list's end if it is shorter. Example:
                // selected has 4 columns and column is 3, other has 2; the first insert goes at 2
                // and the second at min(3, 3) = 3.
                vt.getValue().insertColumn(Math.min(column, vt.columnCount()),
                        new ExpressionList[]{something});
                refreshRow(i);
            }
        }
    }

    private void scrollIntoView(View view) {
        ScrollHelper.scrollIntoViewWhenLaidOut(scrollHelper, view);
    }

    /**
     * Puts the cursor on a row at a given x, treating x below zero as the label and x beyond the
     * row as the trailing slot. A null position selects the bridge itself when it is editable, or
     * else the trailing slot.
     */
    private void selectCell(Row row, Point position) {
        if (cursor != null) {
            clearSelection(cursor);
        }
        if (position != null) {
            InvokerFinderBridge bridge = Row.getBridge(row);
            if (position.x < 0) {
                moveCursorToStart(row);
            } else if (position.x < bridge.getRowSize()) {
                bridge.setSelected(position.x, 0);
            } else {
                moveCursorToEnd(row);
            }
        } else {
            if (Row.getBridge(row).isEditable()) {
                Row.getBridge(row).setSelected(true);
            } else {
                moveCursorToEnd(row);
            }
        }
    }

    /**
     * Sets x to the row size, so isCursorAtEnd is true. It also clears the display, because the
     * trailing slot has no value yet.
     */
    private void moveCursorToEnd(Row row) {
        clearSelection(cursor);
        Row.getRescuer(row).setSelected(true);
        int position = Row.getBridge(row).getRowSize();
        cursor = new Pair<Row, Point>(row, new Point(position, 0));
        // The display is emptied; the value typed next will be appended.
        displayValue(display, new ExpressionList(), ViewMode.VIEWING);
        scrollIntoView(Row.getRescuer(row));
        updatePrompt();
    }

    private boolean focusFirstRow() {
        if (rows.isEmpty()) return false;
        Row first = rows.get(0);
        if (Row.getBridge(first).isEditable()) {
            Row.getBridge(first).setSelected(true);
        } else {
            moveCursorToEnd(first);
        }
        return true;
    }

    /**
     * Selecting the label shows a deep copy of the whole list as one value, so the display cannot
     * change the stored list.
     */
    private void moveCursorToStart(Row row) {
        clearSelection(cursor);
        int selectedItemIndex = indexOfRow(row);
        AbstractMatrixToken vt = (AbstractMatrixToken) items.get(selectedItemIndex);
        Row.getLabel(row).setSelected(true);
        Point position = new Point(-1, 0);
        cursor = new Pair<Row, Point>(row, position);
        displayValue(display, new ExpressionList(
                        new Token[]{MatrixTokenFactory.wrapValue(vt.getValue().deepCopy())}),
                ViewMode.VIEWING);
        scrollIntoView(Row.getLabel(row));
        updatePrompt();
    }

    /**
     * Builds "name=" for the label, or "name(k)=" with a one-based index for a cell or the
     * trailing slot; for example, x = 2 gives "name(3)=". The hint is shown only while the label
     * is selected.
     */
    private void updatePrompt() {
        if (cursor == null) return;
        int selectedItemIndex = indexOfRow(cursor.first);
        AbstractMatrixToken vt =
                (AbstractMatrixToken) items.get(selectedItemIndex);

        String label;
        if (cursor.second.x < 0) {
            label = vt.describe() + "=";
        } else {
            label = vt.describe() + "(" + (cursor.second.x + 1) + ")=";
        }
        promptLabel.setText(label);
        if (cursor.second.x < 0) {
            hintLabel.setVisibility(View.VISIBLE);
        } else {
            hintLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: super marks the page attached, the rows are built, and only then can the
     * first row be focused.
     */
    @Override
    public void onShow() {
        super.onShow();
        rebuildRows();
        host.setDisplay(display);
        host.showDisplay(null);
        focusFirstRow();
    }

    /**
     * Items whose lists have more than 99 columns are skipped, and every kept list is first
     * reshaped to one row. When nothing is kept, a placeholder list is added so there is always a
     * row to edit.
     */
    @Override
    public synchronized void setItems(List<VectorToken> items) {
        this.items.clear();
        for (VectorToken item : items) {
            AbstractMatrixToken vt = (AbstractMatrixToken) item;
            if (vt.rowCount() != 1) {
                vt.getValue().resize(1, vt.columnCount());
            }
            if (vt.columnCount() <= 99) {
                this.items.add(item);
            }
        }

        if (this.items.isEmpty()) {
            this.items.add(VariableFactory.createVectorVariable("PseudoList"));
        }

        // Before the first onShow the views may not exist, so rebuilding waits for onShow.
        if (isAttached()) {
            rebuildRows();
            focusFirstRow();
        }
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * On the label, the whole list is emptied and the cursor goes to the trailing slot. On the
     * trailing slot nothing happens. On a cell, that column is removed and the same x is selected
     * again, which falls through to the trailing slot when the removed cell was the last one.
     */
    @Override
    public void fixCursor() {
        if (cursor == null) return;
        int selectedItemIndex = indexOfRow(cursor.first);
        if (isCursorBeforeStart(cursor)) {
            AbstractMatrixToken vt = (AbstractMatrixToken) items.get(selectedItemIndex);
            vt.getValue().resize(1, 0);
            refreshRow(selectedItemIndex);
            moveCursorToEnd(cursor.first);
            return;
        }
        if (isCursorAtEnd(cursor)) {
            return;
        }
        Point oldCursor = cursor.second;
        AbstractMatrixToken selected = (AbstractMatrixToken) items.get(selectedItemIndex);
        if (oldCursor.x >= 0 && oldCursor.x < selected.columnCount()) {
            selected.getValue().removeColumn(oldCursor.x);
            refreshRow(selectedItemIndex);
            selectCell(cursor.first, oldCursor);
        }
        // Runs even when no column was removed from the selected list, applying the editable rule
        // to the other lists at the same column.
        clampOtherRows(selectedItemIndex, oldCursor.x);
    }

    @Override
    public void setAutoFill(boolean autoFill) {
        this.autoFill = autoFill;
    }

    @Override
    public void setWrapAround(boolean wrapAround) {
        this.wrapAround = wrapAround;
    }

    /**
     * Empties every list to one row with no columns and focuses the first row again.
     */
    @Override
    public void reset() {
        for (int i = 0; i < items.size(); i++) {
            AbstractMatrixToken vt = (AbstractMatrixToken) items.get(i);
            vt.getValue().resize(1, 0);
            refreshRow(i);
        }
        focusFirstRow();
    }

    /**
     * On the same bridge, only the label and trailing slot are unselected, leaving the clicked
     * cell highlighted by the bridge. Otherwise the old row is fully cleared. The display shows
     * the clicked cell's evaluated value.
     */
    @Override
    public void onCellClicked(InvokerFinderBridge bridge, ExpressionView view,
                              ExpressionList value, Point position, boolean isSelecting) {
        if (cursor != null) {
            if (Row.getBridge(cursor.first) == bridge) {
                Row.getRescuer(cursor.first).setSelected(false);
                Row.getLabel(cursor.first).setSelected(false);
            } else {
                clearSelection(cursor);
            }
        }

        int selectedItemIndex = indexOfBridge(bridge);
        cursor = new Pair<Row, Point>(rows.get(selectedItemIndex), position);
        ExpressionList newValue = value.evaluate();
        displayValue(display, newValue, ViewMode.VIEWING);
        updatePrompt();
    }

    /**
     * Returns true unlike the base class, consuming the insertion without changing any list.
     */
    @Override
    public boolean onDocumentInserted(ExpressionList input) {
        return true;
    }

    /**
     * From the label it jumps to the trailing slot. From the trailing slot it goes to the last
     * cell when editable, or to the label or the trailing slot depending on wrapAround. From the
     * first cell it leaves by the same wrapAround rule. Always reports the move as handled.
     */
    @Override
    public boolean moveLeft() {
        if (cursor == null) return focusFirstRow();
        final Row row = cursor.first;
        InvokerFinderBridge bridge = Row.getBridge(row);
        Pair<Row, Point> oldCursor = this.cursor;
        Point oldPosition = oldCursor.second;
        if (isCursorBeforeStart(this.cursor)) {
            moveCursorToEnd(row);
        } else if (isCursorAtEnd(this.cursor)) {
            if (bridge.isEditable()) {
                bridge.setSelected(bridge.getRowSize() - 1, 0);
            } else {
                if (wrapAround) {
                    moveCursorToStart(row);
                } else {
                    moveCursorToEnd(row);
                }
            }
        } else {
            int newPosition = oldPosition.x - 1;
            if (newPosition == -1) {
                if (wrapAround) {
                    moveCursorToStart(row);
                } else {
                    moveCursorToEnd(row);
                }
            } else if (newPosition < bridge.getRowSize() && newPosition >= 0) {
                bridge.setSelected(newPosition, 0);
            }
        }
        return true;
    }

    /**
     * From the label it goes to the first cell when editable, else to the trailing slot. From the
     * trailing slot it wraps to the first cell only when editable. Stepping past the last cell
     * lands on the trailing slot.
     */
    @Override
    public boolean moveRight() {
        if (cursor == null) return focusFirstRow();
        final Row row = cursor.first;
        InvokerFinderBridge bridge = Row.getBridge(row);
        Pair<Row, Point> oldCursor = this.cursor;
        Point oldPosition = oldCursor.second;
        if (isCursorBeforeStart(this.cursor)) {
            if (bridge.isEditable()) {
                bridge.setSelected(0, 0);
            } else {
                moveCursorToEnd(row);
            }
        } else if (isCursorAtEnd(this.cursor)) {
            if (bridge.isEditable()) {
                bridge.setSelected(0, 0);
            }
        } else {
            int newPosition = oldPosition.x + 1;
            if (newPosition == bridge.getRowSize()) {
                moveCursorToEnd(row);
            } else if (newPosition < bridge.getRowSize() && newPosition >= 0) {
                bridge.setSelected(newPosition, 0);
            }
        }
        return true;
    }

    /**
     * Keeps the x position when changing rows: a label stays a label, and selectCell sends an x
     * beyond the shorter row to its trailing slot. At the top row nothing moves, but true is still
     * returned.
     */
    @Override
    public boolean moveUp() {
        if (cursor == null) return focusFirstRow();
        Point oldPosition = cursor.second;
        int selectedItemIndex = indexOfRow(cursor.first);
        int newValueIndex = selectedItemIndex - 1;
        if (newValueIndex >= 0) {
            Row newRow = rows.get(newValueIndex);
            if (isCursorBeforeStart(this.cursor)) {
                moveCursorToStart(newRow);
            } else {
                selectCell(newRow, oldPosition);
            }
        }
        return true;
    }

    /**
     * Mirrors moveUp; at the last row nothing moves.
     */
    @Override
    public boolean moveDown() {
        if (cursor == null) return focusFirstRow();
        Point oldPosition = cursor.second;
        int selectedItemIndex = indexOfRow(cursor.first);
        int newValueIndex = selectedItemIndex + 1;
        if (newValueIndex < rows.size()) {
            Row newRow = rows.get(newValueIndex);
            if (isCursorBeforeStart(this.cursor)) {
                moveCursorToStart(newRow);
            } else {
                selectCell(newRow, oldPosition);
            }
        }
        return true;
    }

    /**
     * The target is the cursor: on the label, only a MatrixResult is accepted and replaces the
     * whole list; on the trailing slot the value is appended; on a cell it overwrites that cell.
     */
    @Override
    public boolean onInput(Result input) {
        if (cursor == null) return true;  // nothing focused; ignore safely
        int selectedItemIndex = indexOfRow(cursor.first);
        AbstractMatrixToken vt = (AbstractMatrixToken) items.get(selectedItemIndex);
        if (vt.rowCount() != 1) {
            vt.getValue().resize(1, vt.columnCount());
        }
        if (isCursorBeforeStart(this.cursor)) {
            if (input instanceof MatrixResult) {
                MatrixResult matrix = (MatrixResult) input;
                // The matrix is deep-copied and then cut down to one row, so later edits do not
                // touch the result it came from.
                vt.setValue(matrix.getMatrix().getValue().deepCopy());
                vt.getValue().resize(1, vt.columnCount());
                refreshRow(selectedItemIndex);
            }
        } else if (isCursorAtEnd(this.cursor)) {
            final int itemIndex = selectedItemIndex;
            // Example: with 3 values, the input goes in at column 3, and the cursor moves to x =
            // 4, still the trailing slot, so the prompt reads "name(5)=" and the next input
            // appends again.
            ExpressionList value = input.getInputs().evaluate();
            int column = vt.getValue().getColumnCount();
            vt.getValue().insertColumn(column, new ExpressionList[]{value});
            refreshRow(selectedItemIndex);
            propagateValue(selectedItemIndex, column);
            cursor = new Pair<Row, Point>(cursor.first, new Point(column + 1, 0));
            updatePrompt();
            Row newRow = rows.get(itemIndex);
            // Scrolling waits 300 ms so the row has its new width, and it looks up the row again
            // when it runs.
            Row.getRescuer(newRow).postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollIntoView(Row.getRescuer(rows.get(itemIndex)));
                }
            }, 300);
        } else {
            Row row = cursor.first;
            Point oldPosition = cursor.second;
            InvokerFinderBridge bridge = Row.getBridge(row);
            ExpressionList value = input.getInputs().evaluate();

            if (oldPosition.x >= 0 && oldPosition.x < bridge.getRowSize()) {
                vt.getValue().setCell(0, oldPosition.x, value);
                refreshRow(selectedItemIndex);
            }
        }
        return true;
    }

    /**
     * Refreshes the display's formula when hidden, if onCreateView has bound it.
     */
    @Override
    public void onHide() {
        super.onHide();
        if (display != null) {
            display.refreshFormula();
        }
    }

    /**
     * Must run before rows are built: rebuildRows needs rowContainer, and each bridge receives
     * scrollHelper, which wraps the horizontal and vertical scroll views together.
     */
    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup rootView) {
        super.onCreateView(inflater, rootView);
        rowContainer = rootView.findViewById(R.id.effect_demo_strategy_capacitor);
        display = rootView.findViewById(R.id.socket_renamer_typecaster_theorizer);
        display.setScrollView(
                (ScrollTarget) rootView.findViewById(R.id.locator_embellisher_global_reinforcer));
        promptLabel = rootView.findViewById(R.id.modulator_bandwidth_assigner_conditioner);
        hintLabel = rootView.findViewById(R.id.demonstrator_curator_returner_taper);
        scrollHelper = new DualScrollController(
                (HorizontalScrollView) rootView.findViewById(R.id.panel_index_cell_cycler_permission),
                (ScrollView) rootView.findViewById(R.id.continuator_channel_usermanager));
    }

    /**
     * Labels and trailing slots use 70 percent of the font size, the same factor rebuildRows
     * applies; for example, 40 gives 28.
     */
    @Override
    public void onFontChanged(AppPreferences formatter) {
        super.onFontChanged(formatter);
        int level = formatter.getFontSize();
        promptLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, level);
        display.setTextSize((float) level);
        for (Row row : rows) {
            Row.getLabel(row).setTextSize(TypedValue.COMPLEX_UNIT_PX, level * 0.7f);
            Row.getBridge(row).setTextSize(level);
            Row.getRescuer(row).setTextSize(level * 0.7f);
        }
    }

    /**
     * Works only on a cell. It inserts the provider's value, or an empty expression, at the
     * cursor, shifting that cell and the ones after it right by one. It then pads other lists and
     * keeps the cursor at the same x, now on the inserted value.
     */
    @Override
    public void insertDefault() {
        if (cursor == null) return;
        int selectedItemIndex = indexOfRow(cursor.first);
        if (isCursorBeforeStart(cursor)) {
            return;
        } else if (isCursorAtEnd(cursor)) {
            return;
        } else {
            Point oldCursor = cursor.second;

            AbstractMatrixToken selected = (AbstractMatrixToken) items.get(selectedItemIndex);
            if (oldCursor.x >= 0 && oldCursor.x < selected.columnCount()) {
                ExpressionList value = valueProvider != null
                        ? valueProvider.apply(selected)
                        : new ExpressionList();
                selected.getValue().insertColumn(oldCursor.x,
                        new ExpressionList[]{value});
                refreshRow(selectedItemIndex);
                propagateValue(selectedItemIndex, oldCursor.x);
                selectCell(cursor.first, oldCursor);
            }
        }
    }

    /**
     * Steps forward like moveRight but never wraps. Past the last cell, and on the trailing slot,
     * it lands on the trailing slot, which also clears the display again.
     */
    @Override
    public void advance() {
        if (cursor == null) { focusFirstRow(); return; }
        Row row = cursor.first;
        InvokerFinderBridge bridge = Row.getBridge(row);
        if (isCursorBeforeStart(cursor)) {
            if (bridge.isEditable()) {
                bridge.setSelected(0, 0);
            } else {
                moveCursorToEnd(row);
            }
        } else if (isCursorAtEnd(cursor)) {
            moveCursorToEnd(cursor.first);
        } else {
            int next = cursor.second.x + 1;
            if (next >= 0 && next < bridge.getRowSize()) {
                bridge.setSelected(next, 0);
            } else {
                moveCursorToEnd(row);
            }
        }
    }

    @Override
    public void setValueProvider(
            Function<AbstractMatrixToken, ExpressionList> provider) {
        this.valueProvider = provider;
    }

    // ── data classes ──

    public static class Row {
        private final InvokerFinderBridge bridge;
        private final PlatformVisualizerAddressRescuer rescuer;
        private final TextView label;

        private Row(InvokerFinderBridge bridge, PlatformVisualizerAddressRescuer rescuer,
                    TextView label) {
            this.bridge = bridge;
            this.rescuer = rescuer;
            this.label = label;
        }

        public static TextView getLabel(Row row) { return row.label; }

        public static InvokerFinderBridge getBridge(Row row) { return row.bridge; }

        public static PlatformVisualizerAddressRescuer getRescuer(Row row) { return row.rescuer; }
    }

    /**
     * Presents one list's values as an array expression whose getters give each value as a
     * one-element row.
     */
    public static class ElementMatrix extends ArrayExpression {
        private final ExpressionList[] buffers;

        public ElementMatrix(ExpressionList[] buffers) {
            super(buffers.length, 1);
            this.buffers = buffers;
        }

        @Override
        public ExpressionList[][] getCells() {
            ExpressionList[][] buffers = new ExpressionList[this.buffers.length][1];
            for (int i = 0; i < this.buffers.length; i++) {
                buffers[i] = new ExpressionList[]{this.buffers[i]};
            }
            return buffers;
        }

        @Override
        public ExpressionList getCell( int row, int column) {
            return buffers[row];
        }

        @Override
        public ExpressionList[] getRow(int row) {
            // Returns a new one-element array each call, holding the value at that index.
            return new ExpressionList[]{buffers[row]};
        }
    }
}
