/*
 * Extends the expression display with a matrix editor in a ViewFlipper. Child 0 is the normal
 * display run by the superclass; child 1 holds the matrix grid and an input view for one cell.
 * Most cursor and keyboard methods check isEditorShown and route to the input view or grid in
 * editor mode, and to the superclass otherwise. Clicking a cell loads its expression into the
 * input view, a result is written back into the selected cell, and the size button resizes the
 * matrix through GridSizePickerDialog. Editor mode, grid, name and cell input are saved to the
 * bundle and restored in onViewCreated.
 */
package dalvovo.matrix;

import static android.util.TypedValue.COMPLEX_UNIT_PX;
import static dalvovo.layout.BuildFlag.HIGHLIGHT_ASSIGNED_VARIABLE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.EnumSet;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;

import dalvovo.layout.BuildFlag;
import dalvovo.display3.ResultMode;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.editor3.FeatureFlags;
import dalvovo.display.ExpressionFragment;
import dalvovo.drawing3.Point;
import dalvovo.result.Result;
import dalvovo.bundle.BundleStorage;
import dalvovo.evaluation.SymbolTable;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.editor.ExpressionView;

public class MatrixEditorFragment extends ExpressionFragment  implements EditorContract.MatrixEditor, InvokerFinderBridge.OnCellClickListener {
    public static final String TAG4 = "AnimationPrinterClockMinimizerTable";
    protected ViewFlipper flipper;
    protected PlatformVisualizerAddressRescuer inputView;
    protected InvokerFinderBridge matrixView;
    protected AbstractMatrixToken matrix;
    protected TextView sizeView;
    protected TextView sizeButton;
    protected TextView matrixNameView;

    /**
     * Arguments stay empty; the matrix arrives through showMatrix or the saved state.
     */
    public static MatrixEditorFragment newInstance3() {
        Bundle args = new Bundle();
        MatrixEditorFragment fragment = new MatrixEditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void moveToFirstRow() {
        // Grid navigation does nothing while the normal display is shown or before the grid view
        // exists. The other move methods follow the same rule.
        if (isEditorShown() && matrixView != null) {
            matrixView.moveToFirstRow();
        }
    }


    @Override
    public void resetView() {
        // In editor mode only the cell input is reset; the grid is not touched here.
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.reset();
            }
        } else {
            super.resetView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Must run after onViewCreated, because the grid, name and input views are used without
        // null checks. Each key written here is read back with the same key and class when the
        // view is recreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean(BundleKeys.IS_IN_EDITOR_KEY, isEditorShown());

        BundleStorage storing = new BundleStorage(requireContext());

        // The selected index is stored as a Point, matching the Point class read back on restore.
        storing.putSerializable(outState,
                BundleKeys.SELECTED_INDEX_KEY,
                matrixView.getSelectedIndex());

        storing.putSerializable(outState,
                BundleKeys.MATRIX_DATA_KEY,
                matrixView.getMatrixData());

        outState.putString(BundleKeys.MATRIX_NAME_KEY,
                matrixNameView.getText().toString());

        storing.putSerializable(outState,
                BundleKeys.MATRIX_INPUT_DATA_KEY,
                inputView.getExpression());

        outState.putInt(BundleKeys.MATRIX_INPUT_CURSOR_POSITION_KEY, inputView.getCursorIndex());
        // The enabled flag keeps the edit or view state that onCellClicked set for the cell input.
        outState.putBoolean(BundleKeys.MATRIX_INPUT_CURSOR_ENABLE_KEY, inputView.isCursorEnabled());
    }


    @Override
    public void moveToNextCell() {
        if (isEditorShown() && matrixView != null) {
            matrixView.moveToNextCell();
        }
    }

    @Override
    public boolean isEditorShown() {
        // False until onViewCreated finds the flipper; child 1 is the editor page.
        return flipper != null && flipper.getDisplayedChild() == 1;
    }

    @Override
    public void cancelEdit() {
        // Cancelling an edit is handled as a move to the next cell, with the same editor-mode
        // check.
        moveToNextCell();
    }

    @Override
    public boolean isCursorVisible() {
        // Reports no cursor in editor mode.
        if (isEditorShown()) {
            return false;
        }
        return super.isCursorVisible();
    }

    @Override
    public void moveToLastRow() {
        if (isEditorShown()) {
            if (matrixView != null) {
                matrixView.moveToLastRow();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flipper = view.findViewById(R.id.beautifier_inputter_beautifier);
        matrixNameView = flipper.findViewById(R.id.propagator_host_retainer_invoker);
        sizeView = flipper.findViewById(R.id.upper_wrapper_returner_instance);

        // The cell input gets a selectable context menu handled by this fragment, and its own
        // scroll container.
        inputView = flipper.findViewById(R.id.creator_tiler_shielder_chart_snapshot);
        inputView.getContextMenuOptions().setMenuEnabled(true);
        inputView.getContextMenuOptions().setSelectable(true);
        inputView.setContextMenuDelegate(this);
        inputView.setScrollView(flipper.findViewById(R.id.font_spacer_sharer_segmenter_urger));


        matrixView = flipper.findViewById(R.id.behavior_writer_repressor_setting);
        matrixView.setScrollView(flipper.findViewById(R.id.button_record_fluctuator_leader));
        // Looked up in the whole view, not in the flipper.
        sizeButton = (TextView) view.findViewById(R.id.repository_spreader_digester_recorder);
        sizeButton.setOnClickListener(v -> showSizePicker());

        if (savedInstanceState != null) {
            try {
                // Editor mode is restored first. The grid data is then set before the selected
                // index, so the selection refers to the restored grid.
                setEditorShown(savedInstanceState.getBoolean(BundleKeys.IS_IN_EDITOR_KEY));

                BundleStorage exceptional = new BundleStorage(requireContext());

                Object matrixData =
                        exceptional.readObject(savedInstanceState,
                                BundleKeys.MATRIX_DATA_KEY,
                                ArrayExpression.class, true);

                if (matrixData != null) {
                    matrixView.setMatrix((ArrayExpression) matrixData
                    );

                }

                Object objectIndex =
                        exceptional.readObject(savedInstanceState, BundleKeys.SELECTED_INDEX_KEY, Point.class, true);

                if (objectIndex != null) {
                    matrixView.setSelected(((Point) objectIndex).x, ((Point) objectIndex).y);
                }

                matrixView.setOnCellClickListener(this);

                matrixNameView.setText(savedInstanceState.getString(BundleKeys.MATRIX_NAME_KEY));

                Object object =
                        exceptional.readObject(savedInstanceState, BundleKeys.MATRIX_INPUT_DATA_KEY, ExpressionList.class, true);

                inputView.displayInput((ExpressionList) object);

                inputView.setCursorIndex(savedInstanceState.getInt(BundleKeys.MATRIX_INPUT_CURSOR_POSITION_KEY));
                inputView.setCursorEnable(savedInstanceState.getBoolean(BundleKeys.MATRIX_INPUT_CURSOR_ENABLE_KEY));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A fresh view has no saved grid, so only the cell click listener is attached.
            matrixView.setOnCellClickListener(this);
        }
        hideCursor();
    }

    @Override
    public void bindDocument(ExpressionList expression) {
        if (isEditorShown()) {
            if (inputView != null) {
                // Assigned variables are always highlighted, plus the user's variable display
                // setting. Names resolve against the global symbol table's default entries.
                EnumSet<BuildFlag> flags = EnumSet.of(HIGHLIGHT_ASSIGNED_VARIABLE);

                flags.add(settings.getVariableDisplay());

                inputView.displayExpression(expression, flags,
                        SymbolTable.GLOBAL.defaultEntries());
            }
        } else {
            super.bindDocument(expression);
        }
    }

    @Override
    public void onCellClicked(InvokerFinderBridge
                                      invokerFinderBridge,
                              ExpressionView cell,
                              ExpressionList highlightedSubExpression,
                              Point cellIndex, boolean
                                      edit) {
        // The cursor goes to the end of the cell's expression, e.g. index 4 for four items.
        // Editing enables the cursor and resets the keyboard state. Viewing disables it and puts
        // the keyboard into the evaluated-result mode. The keyboard layout is refreshed in both
        // cases.
        inputView.displayInput(highlightedSubExpression);
        inputView.setCursorIndex(highlightedSubExpression.size());
        delegate.getKeypadCallbacks().onDocumentOpened(highlightedSubExpression);

        if (edit) {
            inputView.setCursorEnable(true);
            delegate.getKeypadCallbacks().getKeyboardState().reset();
        } else {
            inputView.setCursorEnable(false);
            delegate.getKeypadCallbacks().getKeyboardState().setCallback(ResultMode.EVAL_RESULT);
        }
        delegate.getKeypadCallbacks().getKeyboardState().updateLayout();
    }

    @Override
    public void moveDown() {
        if (isEditorShown() && matrixView != null) {
            matrixView.moveDown();
        }
    }


    /**
     * Show matrix dimension picker dialog fragment.
     */
    public void showSizePicker() {
        // Without a matrix, or a delegate to host the dialog, nothing opens. The matrix's
        // dimensions seed the dialog's highlighted cell.
        if (matrix == null || delegate == null) return;

        GridSizePickerDialog instance3 = GridSizePickerDialog.newInstance(new GridSizePickerDialog.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(int rows, int cols) {
                // Reads the field when the size arrives, so the current matrix is resized and then
                // redrawn through showMatrix.
                if (matrix != null) {
                    matrix.resizeMatrix(rows, cols);
                    showMatrix(matrix);
                }
            }
        }, matrix.dimensions());


        delegate.showDialogFragment(instance3);

    }


    @Override
    public void moveToPreviousCell() {
        if (isEditorShown()) {
            if (matrixView != null) {
                matrixView.moveToPreviousCell();
            }
        }
    }

    @Override
    public void showMatrix(AbstractMatrixToken matrix) {
        this.matrix = matrix;

        // Each view is null-checked, so this may run before onViewCreated; the matrix field is set
        // either way.
        if (matrixNameView != null) {
            matrixNameView.setVisibility(View.VISIBLE);
            matrixNameView.setText(matrix.getName());
        }

        if (sizeView != null) {
            // A 2-row, 3-column matrix shows 2, the multiply symbol string, then 3.
            String s = matrix.rowCount() + getString(R.string.keyboard_operator_multiply)
                    + matrix.columnCount();
            sizeView.setText(s);
        }

        if (matrixView != null) {
            matrixView.setMatrix(matrix);
            matrixView.setOnCellClickListener(this);
            // After the new matrix is set, the grid is asked to mark a selected cell.
            matrixView.setSelected(true);
        }

    }

    @Override
    public int getCursorIndex() {
        if (isEditorShown()) {
            if (inputView != null) {
                return inputView.getCursorIndex();
            }
            // Editor mode without an input view reports index 0.
            return 0;
        } else {
            return super.getCursorIndex();
        }
    }

    @Override
    public void hideCursor() {
        super.hideCursor();
        if (inputView != null) {
            // The grid and cell input use the setting's font size. The matrix name uses three
            // quarters of it in pixels, so 40 becomes 30.
            inputView.setTextSize(settings.getFontSize());
        }
        if (matrixView != null) {
            matrixView.setTextSize(settings.getFontSize());
        }

        if (matrixNameView != null) {
            matrixNameView.setTextSize(COMPLEX_UNIT_PX, settings.getFontSize() * 0.75F);
        }
    }

    @Override
    public void onPanelHidden() {
        // Unlike the interface default, the panel event reaches the keyboard handler only in
        // normal mode; in editor mode the cell input is not notified.
        if (!isEditorShown()) {
            if (getKeyboardHandler() != null) getKeyboardHandler().onHide();
        }
    }


    @Override
    public AbstractMatrixToken getMatrix() {
        return matrix;
    }

    @Override
    public void onCursorChanged() {
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.refresh();
            }
        } else {
            super.onCursorChanged();
        }
    }

    @Override
    public void onPanelShown() {
        if (!isEditorShown()) {
            if (getKeyboardHandler() != null) getKeyboardHandler().onShow();
        }
    }

    @Override
    public ExpressionView getKeyboardHandler() {
        // In editor mode, keys go to the cell input view.
        if (isEditorShown()) {
            return inputView;
        } else {
            return super.getKeyboardHandler();
        }
    }

    @Override
    public void removeCursorPosition(Result result) {

        // FeatureFlags.handle sees the result first, in both modes.
        FeatureFlags.handle(result);


        if (isEditorShown()) {
            // With no selected cell, the grid selects one and is asked again. If there is still
            // none, the result is dropped.
            Point selectedIndex = matrixView.getSelectedIndex();

            if (selectedIndex == null) {
                matrixView.setSelected(true);
                selectedIndex = matrixView.getSelectedIndex();
            }

            // The x and y of the selected Point give the target cell.
            if (selectedIndex != null)
                matrixView.setValueAt(selectedIndex.x, selectedIndex.y, result, false);

        } else {
            super.removeCursorPosition(result);
        }

    }

    @Override
    public void flushCursor() {
        // Editor mode has nothing to flush; only normal mode delegates.
        if (isEditorShown()) {
        } else {
            super.flushCursor();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.configuration_linker_encryptor_server_flag_transmission, container, false);
    }

    @Override
    public void moveCursorLeft() {
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.moveLeft();
            }
        } else {
            super.moveCursorLeft();
        }
    }

    @Override
    public void clearSelection() {
        if (isEditorShown()) {
            if (inputView != null) {
                // In editor mode this moves the cell input's cursor to the start.
                inputView.setCursorIndex(0);
            }
        } else {
            super.clearSelection();
        }
    }


    @Override
    public void setEditorShown(boolean shown) {
        // Before the flipper exists the mode cannot change, and isEditorShown stays false.
        if (shown) {
            if (flipper != null) {
                flipper.setDisplayedChild(1);
            }
        } else {
            if (flipper != null) {
                flipper.setDisplayedChild(0);
            }
        }
    }

    @Override
    public void setCursorEnable(boolean enabled) {
        // Cursor enable, index, show and move calls follow the same split: the cell input in
        // editor mode, the superclass otherwise.
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.setCursorEnable(enabled);
            }
        } else {
            super.setCursorEnable(enabled);
        }
    }

    @Override
    public void setCursorIndex(int index) {
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.setCursorIndex(index);
            }
        } else {
            super.setCursorIndex(index);
        }
    }

    @Override
    public void moveToPreviousRow() {
        if (isEditorShown()) {
            if (matrixView != null) {
                matrixView.moveToPreviousRow();
            }
        }
    }

    @Override
    public void showCursor() {
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.showCursor();
            }
        } else {
            super.showCursor();
        }
    }

    @Override
    public void resetCursorPosition() {
        if (isEditorShown()) {
            if (inputView != null) {
                inputView.setCursorIndex(0);
            }
        } else {
            super.resetCursorPosition();
        }
    }

    /**
     * Shared by onSaveInstanceState and onViewCreated, so each value is written and read under the
     * same key.
     */
    public static class BundleKeys {
        static final String SELECTED_INDEX_KEY = "matrix_selected_index";
        static final String MATRIX_DATA_KEY = "matrix_data";
        static final String MATRIX_NAME_KEY = "matrix_name";
        static final String IS_IN_EDITOR_KEY = "is_in_editor";
        static final String MATRIX_INPUT_DATA_KEY = "matrix_input_data";
        static final String MATRIX_INPUT_CURSOR_POSITION_KEY = "matrix_input_cursor_position";
        static final String MATRIX_INPUT_CURSOR_ENABLE_KEY = "matrix_input_cursor_enable";

    }


}
