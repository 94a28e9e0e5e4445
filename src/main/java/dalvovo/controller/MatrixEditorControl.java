/*
 * Editor controller for matrix and vector tokens with three focus modes: ROW and COL edit the
 * dimension fields, and CELL edits grid entries. onMatrixChanged stores the token, and when the
 * controller is attached, refreshView rebuilds the title, grid and dimension fields and picks a
 * starting mode. Arrow keys and Back move focus between the fields and the cells. onInput sends a
 * confirmed result either to the selected cell or to the row or column setter, which validates it
 * and resizes the matrix. Vector tokens skip the ROW field in navigation, and read-only editors
 * start in CELL with no dimension click listeners.
 */
package dalvovo.controller;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.ExpressionDisplayView;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;
import dalvovo.editor.ExpressionView;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.drawing3.Point;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import calc.handler.MatrixInputHandler;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.parse.ParseError;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.vectors.VectorToken;
import dalvovo.view.DualScrollController;

public class MatrixEditorControl extends BaseEditorControl
		implements InvokerFinderBridge.OnCellClickListener, MatrixInputHandler {

	private static final String TAG = "MatrixEditorViewControl";



	/**
	 * Static entry to the private applyMode; the click listeners in refreshView use it.
	 */
	public static void applyModeTo(MatrixEditorControl matrixEditorViewControl, Mode mode, boolean editing) {
		matrixEditorViewControl.applyMode(mode, editing);
	}

	public enum Mode {
		CELL, ROW, COL
	}

	/**
	 * Null until onMatrixChanged sets it; while it is null, the dimension setters and refreshView
	 * return early.
	 */
	protected AbstractMatrixToken matrix;

	/**
	 * Null before the first applyMode and after onReset; in that state onInput returns false and
	 * onBackPressed chooses a starting field.
	 */
	private Mode mode = null;
	protected TextView backButton;
	private IntervalLoggerValueEnumerator rowsView;
	private IntervalLoggerValueEnumerator colsView;
	private InvokerFinderBridge grid;
	private ExpressionDisplayView scrollContainer;
	protected TextView titleView;
	private TextView labelView;

	public MatrixEditorControl(DisplayFragment host) {
		super(host);
	}

	/**
	 * Returns whether the input was accepted; a read-only editor accepts it without changing
	 * anything. Checks run in this order: the input must be a single NumberToken, its value must
	 * be in [1, 99], a vector must have exactly 1 to 3 columns, and the total must be at most 999
	 * cells. Each failed check reports a ParseError and returns false. For example, 10 columns
	 * with 99 rows gives 990 cells and passes, while 11 columns gives 1089 and is rejected. A
	 * value such as 2.5 passes the range check and intValue truncates it to 2.
	 */
	private boolean setColumnsFromValue(ExpressionList newValue) {
		if (matrix == null)
			return false;
		if (isReadOnly())
			return true;
		if (newValue.size() != 1 || !(newValue.first() instanceof NumberToken)) {
			host.getCalculatorPresenter().reportError(
					new ParseError(ParseError.ErrorCode.DATA_TYPE, "Number of columns of a matrix must be an integer.",
							- 1));
			return false;
		}
		NumberToken number = (NumberToken) newValue.first();
		if (number.toBigDecimal().compareTo(BigDecimal.ONE) < 0
				|| number.toBigDecimal().compareTo(new BigDecimal(99)) > 0) {
			host.getCalculatorPresenter().reportError(new ParseError(ParseError.ErrorCode.INVALID_DIMENSION,
					"Matrix dimension of of range, expected to be in range of [1..99]", -1));
			return false;
		}
		int n = number.toBigDecimal().intValue();
		if (isVector() && n != 3 && n != 2 && n != 1) {
			host.getCalculatorPresenter().reportError(new ParseError(ParseError.ErrorCode.INVALID_DIMENSION,
					"Vector dimension out of range, expected to be in range of [1..3]", -1));
			return false;
		}
		if (n * matrix.rowCount() > 999) {
			host.getCalculatorPresenter()
					.reportError(new ParseError(ParseError.ErrorCode.INVALID_DIMENSION,
							"Number of cells of a matrix must be <= 999", -1));
			return false;
		}
		// fillEmpty receives a one-token list holding 0, which is the content for cells the resize
		// leaves empty.
		matrix.getValue().resize(matrix.rowCount(), n);
		matrix.getValue().fillEmpty(new ExpressionList(new Token[] { TokenFactory.digit0() }));
		grid.setMatrix(matrix);
		// The field shows the evaluated input, not the raw tokens.
		colsView.setValue(newValue.evaluate());
		return true;
	}

	/**
	 * Follows the same rules as setColumnsFromValue, except that a vector returns true without
	 * resizing and there is no 1-to-3 limit.
	 */
	private boolean setRowsFromValue(ExpressionList newValue) {
		if (matrix == null)
			return false;
		if (isReadOnly())
			return true;
		if (isVector())
			return true;
		if (newValue.size() != 1 || !(newValue.first() instanceof NumberToken)) {
			host.getCalculatorPresenter().reportError(
					new ParseError(ParseError.ErrorCode.DATA_TYPE, "Number of rows of a matrix must be an integer.",
							-1));
			return false;
		}
		NumberToken number = (NumberToken) newValue.first();
		if (number.toBigDecimal().compareTo(BigDecimal.ONE) < 0
				|| number.toBigDecimal().compareTo(new BigDecimal(99)) > 0) {
			host.getCalculatorPresenter().reportError(new ParseError(ParseError.ErrorCode.INVALID_DIMENSION,
					"Matrix dimension of of range, expected to be in range of [1..99]", -1));
			return false;
		}
		int n = number.toBigDecimal().intValue();
		// The product uses the current column count; for example, 4 columns allow up to 249 rows
		// (996 cells), and 250 rows would give 1000.
		if (n * matrix.columnCount() > 999) {
			host.getCalculatorPresenter()
					.reportError(new ParseError(ParseError.ErrorCode.INVALID_DIMENSION,
							"Number of cells of a matrix must be <= 999", -1));
			return false;
		}
		matrix.getValue().resize(n, matrix.columnCount());
		matrix.getValue().fillEmpty(new ExpressionList(new Token[] { TokenFactory.digit0() }));
		grid.setMatrix(matrix);
		rowsView.setValue(newValue.evaluate());
		return true;
	}

	private boolean isVector() {
		return matrix instanceof VectorToken;
	}

	private boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * refreshView reads this flag, so set it through setReadOnly before the refresh.
	 */
	private boolean readOnly = false;

	/**
	 * Marks exactly one of the row field, column field and grid as selected. COL and ROW also load
	 * that field's stored value into the shared scroll display and set the label. CELL leaves the
	 * display and label to the caller, as onCellClicked does.
	 */
	private void applyMode(Mode mode, boolean editing) {
		this.mode = mode;
		switch (mode) {
		case CELL:
			colsView.setSelected(false);
			rowsView.setSelected(false);
			grid.setSelected(true);
			break;
		case COL:
			colsView.setSelected(true);
			rowsView.setSelected(false);
			grid.setSelected(false);
			ExpressionList value = colsView.getVariable().getValue();
			displayValue(scrollContainer, value, editing ? ViewMode.EDITING : ViewMode.VIEWING);
			updateLabel(null);
		    break;
		case ROW:
			colsView.setSelected(false);
			rowsView.setSelected(true);
			grid.setSelected(false);
			value = rowsView.getVariable().getValue();
			displayValue(scrollContainer, value, editing ? ViewMode.EDITING : ViewMode.VIEWING);
			updateLabel(null);
			break;
		default:
			break;
		}
	}

	/**
	 * x is shown first and both coordinates become 1-based; for example, index (0, 2) gives
	 * "[1,3]=". In CELL mode with a null index, the label keeps its old text.
	 */
	private void updateLabel(Point index) {
		if (mode == Mode.CELL && index != null) {
			String text = "[" + (index.x + 1) + "," + (index.y + 1) + "]=";
			labelView.setText(text);
		} else if (mode == Mode.ROW) {
			labelView.setText("Row=");
		} else if (mode == Mode.COL) {
			labelView.setText("Column=");
		}
	}

	@Override
	public void onShow() {
		super.onShow();
		if (matrix != null)
			refreshView();
	}

	/**
	 * The grid and host display are set up before the dimension fields get their values, and
	 * applyMode runs last because ROW and COL read those values back into the display. Read-only
	 * editors start in CELL; otherwise vectors start at COL and matrices at ROW, all with editing
	 * off.
	 */
	public void refreshView() {
		if (matrix == null)
			return;
		if (isVector())
			titleView.setText("Vector " + matrix.symbolName());
		else
			titleView.setText("Matrix " + matrix.symbolName());
		grid.setMatrix(matrix);
		host.setDisplay(scrollContainer);
		host.showDisplay(null);
		grid.setOnCellClickListener(this);
		grid.setSelected(true);
		// Every refresh refills both dimension fields from the token's own counts.
		rowsView.setValue(new ExpressionList(new Token[] { new NumberToken(matrix.rowCount()) }));
		colsView.setValue(new ExpressionList(new Token[] { new NumberToken(matrix.columnCount()) }));
		if (!isVector() && !isReadOnly()) {
			rowsView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					applyModeTo(MatrixEditorControl.this, Mode.ROW, true);
				}
			});
		}
		if (!isReadOnly()) {
			colsView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					applyModeTo(MatrixEditorControl.this, Mode.COL, true);
				}
			});
		}
		if (isVector()) {
			if (isReadOnly()) {
				applyMode(MatrixEditorControl.Mode.CELL, false);
			} else {
				applyMode(MatrixEditorControl.Mode.COL, false);
			}
		} else {
			if (isReadOnly()) {
				applyMode(MatrixEditorControl.Mode.CELL, false);
			} else {
				applyMode(MatrixEditorControl.Mode.ROW, false);
			}
		}
	}

	public AbstractMatrixToken getMatrix() {
		return matrix;
	}

	/**
	 * Switching to CELL first means updateLabel sees CELL mode and prints the cell coordinates.
	 * The display then shows the cell's evaluated value.
	 */
	@Override
	public void onCellClicked(InvokerFinderBridge table, ExpressionView cell, ExpressionList value, Point index,
			boolean edit) {
		applyMode(Mode.CELL, edit);
		ExpressionList evaluate = value.evaluate();
		displayValue(scrollContainer, evaluate, edit ? ViewMode.EDITING : ViewMode.VIEWING);
		updateLabel(index);
	}

	public boolean isAtLastCell() {
		if (grid == null)
			return false;
		Point index = grid.getSelectedIndex();
		// True only at the bottom-right cell; CoefficientMatrixEditorControl uses this to decide whether Back commits
		// the system.
		return index != null && index.x == grid.getRowSize() - 1 && index.y == grid.getColSize() - 1;
	}

	/**
	 * When the controller is detached, the token is only stored; onShow refreshes the views later.
	 */
	@Override
	public void onMatrixChanged(AbstractMatrixToken matrix) {
		this.matrix = matrix;
		if (isAttached()) {
			refreshView();
		}
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Always returns true, so the key is consumed. In CELL, a selected row index of 0 moves focus
	 * to the COL field, and any other row makes the grid step back. From COL, a matrix moves on to
	 * ROW while a vector stays.
	 */
	@Override
	public boolean moveLeft() {
		if (mode == Mode.CELL) {
			Point index = grid.getSelectedIndex();
			if (index != null && index.x == 0) {
				applyMode(Mode.COL, false);
			} else {
				grid.moveToPreviousRow();
			}
		} else if (mode == Mode.COL && !isVector()) {
			applyMode(Mode.ROW, false);
		}
		return true;
	}

	/**
	 * Focus advances from ROW to COL to CELL; inside CELL the grid's moveDown is used.
	 */
	@Override
	public boolean moveRight() {
		if (mode == Mode.CELL) {
			grid.moveDown();
		} else if (mode == Mode.ROW) {
			applyMode(Mode.COL, false);
		} else if (mode == Mode.COL) {
			applyMode(Mode.CELL, false);
		}
		return true;
	}

	/**
	 * From the top-left cell (0, 0), Up moves focus to COL unless the editor is read-only, in
	 * which case it stays put. From COL, a writable matrix goes to ROW.
	 */
	@Override
	public boolean moveUp() {
		if (mode == Mode.CELL) {
			Point index = grid.getSelectedIndex();
			if (index != null && index.x == 0 && index.y == 0) {
				if (!isReadOnly())
					applyMode(Mode.COL, false);
			} else {
				grid.moveToPreviousCell();
			}
		} else if (mode == Mode.COL && !isVector() && !isReadOnly()) {
			applyMode(Mode.ROW, false);
		}
		return true;
	}

	/**
	 * Uses the same field order as moveRight, but inside CELL the grid advances to the next cell.
	 */
	@Override
	public boolean moveDown() {
		if (mode == Mode.CELL) {
			grid.moveToNextCell();
		} else if (mode == Mode.ROW) {
			applyMode(Mode.COL, false);
		} else if (mode == Mode.COL) {
			applyMode(Mode.CELL, false);
		}
		return true;
	}

	@Override
	public boolean onDocumentInserted(ExpressionList newValue) {
		throw new UnsupportedOperationException();
	}

	/**
	 * In CELL, the result is written only when a cell is selected; otherwise this falls through to
	 * false. In ROW and COL, it returns the setter's verdict.
	 */
	@Override
	public boolean onInput(Result result) {
		if (mode == null)
			return false;
		switch (mode) {
		case CELL:
			Point point = grid.getSelectedIndex();
			if (point != null) {
				grid.setValueAt(point.x, point.y, result, false);
				return true;
			}
			break;
		case COL:
			return setColumnsFromValue(result.getInputs());
		case ROW:
			return setRowsFromValue(result.getInputs());
		}
		return false;
	}

	/**
	 * With mode cleared, input is refused until a mode is applied again, and the grid stops
	 * reporting clicks.
	 */
	@Override
	public void onReset() {
		super.onReset();
		mode = null;
		grid.setOnCellClickListener(null);
	}

	/**
	 * Binds every view by id. Run it before refreshView, navigation or onFontChanged, which use
	 * these views directly.
	 */
	@Override
	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		rowsView = (IntervalLoggerValueEnumerator) container.findViewById(R.id.alerter_overlay_scaler_dockworker);
		colsView = (IntervalLoggerValueEnumerator) container.findViewById(R.id.predictor_calculator_background);
		// The dimension fields never show a cursor; values are edited in the shared scroll display
		// instead.
		rowsView.setCursorEnable(false);
		colsView.setCursorEnable(false);
		grid = (InvokerFinderBridge) container.findViewById(R.id.behavior_writer_repressor_setting);
		scrollContainer = (ExpressionDisplayView) container.findViewById(R.id.creator_tiler_shielder_chart_snapshot);
		titleView = (TextView) container.findViewById(R.id.propagator_host_retainer_invoker);
		labelView = (TextView) container.findViewById(R.id.modulator_bandwidth_assigner_conditioner);
		// The display scrolls through a controller that wraps both the horizontal and the vertical
		// scroll view.
		scrollContainer.setScrollView(new DualScrollController(
				(HorizontalScrollView) container.findViewById(R.id.font_spacer_sharer_segmenter_urger),
				(ScrollView) container.findViewById(R.id.player_highlighter_simplifier_option)));
		backButton=(TextView) container.findViewById(R.id.disruptor_modulator_speaker_philosophy);
		// Default Back button; subclasses such as CoefficientMatrixEditorControl relabel it after this runs.
		backButton.setText(R.string.cw880_display_button_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.isActive();
			}
		});
	}

	/**
	 * The grid, the display and the label all get the same size value; the label call passes pixel
	 * units explicitly.
	 */
	@Override
	public void onFontChanged(AppPreferences pref) {
		super.onFontChanged(pref);
		int level = pref.getFontSize();
		grid.setTextSize(level);
		scrollContainer.setTextSize((float) level);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, level);
	}

	/**
	 * With no mode, Back only picks a starting field: COL for vectors, ROW otherwise. After that,
	 * in CELL it cancels the grid edit and stays; COL returns to CELL, and ROW returns to COL.
	 */
	@Override
	public void onBackPressed() {
		if (mode == null) {
			if (isVector())
				applyMode(Mode.COL, false);
			else
				applyMode(Mode.ROW, false);
		} else
			switch (mode) {
			case CELL:
				grid.cancelEdit();
				return;
			case COL:
				applyMode(Mode.CELL, false);
				return;
			case ROW:
				applyMode(Mode.COL, false);
				return;
			}
	}
}
