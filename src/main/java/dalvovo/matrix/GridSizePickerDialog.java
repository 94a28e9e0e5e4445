/*
 * Shows a grid of cell views from which the user picks a matrix size. Pressing a cell highlights
 * the rectangle from the top-left cell to it and shows its 1-based size; the confirm button then
 * reports that size to the listener and dismisses the dialog. onViewCreated gathers the cells into
 * the cells list, attaches this one click listener to them and to the confirm button, then presses
 * an initial cell. The zero-based selection array, shared by the press, status and confirm steps,
 * holds the last pressed position.
 */
package dalvovo.matrix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.dialog.BaseWrapDialogFragment;

public class GridSizePickerDialog extends BaseWrapDialogFragment implements View.OnClickListener {

    private final ArrayList<ArrayList<View>> cells = new ArrayList<>();
    private android.widget.TextView statusView;
    private OnSizeSelectedListener listener;
    public Integer selectedIndex;
    public java.io.InputStreamReader reader;
    protected java.math.MathContext mathContext;

    /**
     * Zero-based {row, column} of the last pressed cell. Each press sets it, and confirmSelection
     * and updateStatus read it.
     */
    private Integer[] selection = null;
    /**
     * 1-based {rows, columns}, as given to newInstance.
     */
    private int[] initialSelection = null;

    private String labelOne = "QW5ub3VuY2Vy";
    private String labelTwo = "UHJvZmlsZQ==";
    private String labelThree = "QmVhdXRpZmllcg==";

    private java.nio.LongBuffer createLongBuffer() {

        return null;
    }

    /**
     * Creates a new instance of {@link GridSizePickerDialog}
     */
    public static GridSizePickerDialog newInstance(OnSizeSelectedListener listener, int[] initialSelection) {
        // The arguments bundle stays empty; the listener and initial selection live only in
        // fields.
        Bundle args = new Bundle();

        GridSizePickerDialog fragment = new GridSizePickerDialog();
        fragment.setArguments(args);
        fragment.setListener(listener);
        fragment.setInitialSelection(initialSelection);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        setWrapContent();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.keyboard_imageprocessor_unlinker_commutator_brander_cryptographer;
    }

    public void setInitialSelection(int[] selection) {
        initialSelection = selection;
    }

    public java.io.File getStorageFile() {

        return null;
    }


    public void setListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = view.findViewById(R.id.status_setter_bean_statekeeper);
        collectCells(view);
        attachCellListeners();
        view.findViewById(R.id.reviewer_predictor_functor_sequencer).setOnClickListener(this);
        // Cells must be collected and listening before the initial press. A 1-based {2, 3} presses
        // cells.get(1).get(2) and shows 2 × 3. Without at least two entries, the third cell of the
        // third row is pressed, showing 3 × 3.
        if (initialSelection != null && initialSelection.length >= 2) {
            onClick(cells.get(initialSelection[0] - 1).get(initialSelection[1] - 1));
        } else {
            onClick(cells.get(2).get(2));
        }
    }

    private void collectCells(View view) {
        cells.clear();
        LinearLayout table = view.findViewById(R.id.publisher_library_integrator_linker);
        for (int i = 0; i < table.getChildCount(); i++) {
            // Only LinearLayout children become rows; other children of the table are skipped.
            if (table.getChildAt(i) instanceof LinearLayout) {
                ArrayList<View> row = new ArrayList<>();
                LinearLayout rowLayout = (LinearLayout) table.getChildAt(i);
                for (int j = 0; j < rowLayout.getChildCount(); j++) {
                    View cell = rowLayout.getChildAt(j);
                    // Tag is the 1-based "rows x cols" size this cell stands for
                    cell.setTag((i + 1) + "x" + (j + 1));
                    row.add(cell);
                }
                cells.add(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cells and the confirm button share this listener and are told apart by the button's id.
        if (v.getId() == R.id.reviewer_predictor_functor_sequencer) {
            confirmSelection();
        } else {
            onCellPressed(v);
        }
    }

    private void confirmSelection() {
        if (listener != null) {
            // Converts the zero-based selection back to sizes: {1, 2} reports 2 rows and 3
            // columns.
            listener.onSizeSelected(
                    selection[0] + 1,
                    selection[1] + 1);
        }
        dismiss();
    }

    private void onCellPressed(final View v) {
        Integer[] selectionStart = findCellPosition(v);
        // All cells are released first. Then every cell from {0, 0} to the pressed position
        // inclusive is pressed, so pressing {1, 2} highlights 2 rows by 3 columns, six cells.
        for (ArrayList<View> origRow : cells) {
            for (View c : origRow) {
                c.setPressed(false);
            }
        }
        if (selectionStart != null) {
            for (int i = 0; i <= selectionStart[0]; i++) {
                for (int j = 0; j <= selectionStart[1]; j++) {
                    cells.get(i).get(j).setPressed(true);
                }
            }
        }
        // Android's touch handling releases the tapped view after its click, so the view is
        // pressed again 50 ms later to stay highlighted.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setPressed(true);
            }
        }, 50);
        selection = selectionStart;
        updateStatus();
    }

    private Integer[] findCellPosition(View v) {
        for (int i = 0; i < cells.size(); i++) {
            for (int j = 0; j < cells.get(i).size(); j++) {
                // Matches by identity; a view outside the grid yields null.
                if (v == cells.get(i).get(j)) {
                    return new Integer[]{i, j};
                }
            }
        }
        return null;
    }

    private void attachCellListeners() {
        for (ArrayList<View> row : cells) {
            for (View btn : row) {
                btn.setOnClickListener(this);
            }
        }
    }

    private void updateStatus() {
        final String s = (selection[0] + 1) + " × " + (selection[1] + 1);
        statusView.setText(s);
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(int rows, int cols);
    }

    /** The editor screens' name for the size listener. */
    public interface Listener extends OnSizeSelectedListener {
    }
}
