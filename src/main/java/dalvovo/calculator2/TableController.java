/*
 * Builds table results for the table pages on a background evaluation and hands them to the
 * screen. loadTable picks one of two paths from the session's table configuration mode: an auto
 * table of a computed number of rows starting at an index, or a manual table driven by the
 * presenter's table format vector. Both paths read the table variable and function variables from
 * the presenter, run through presenter.evaluateAsync, and share one callback rule. A result is
 * applied only if the screen is still on the matching page, and progress is hidden on success and
 * on error.
 */
package dalvovo.calculator2;

import android.graphics.Paint;

import java.io.BufferedWriter;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import dalvovo.command.AbstractCommand;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ExpressionList;
import dalvovo.regression.Ti84TableResult;
import dalvovo.table3.PromptMode;
import dalvovo.table4.TableGenerator;
import dalvovo.vectors.VectorToken;

public class TableController {
    private static final String TABLE_TAG = "TiTableController";
    private final AbstractCalculatorPresenter presenter;
    public RoundingMode roundingMode;
    private Number stepSize;
    protected Comparator rowComparator;
    protected BufferedWriter writer;

    /**
     * The presenter supplies the session, the cursor controller, the table variables and error
     * display, so every table request goes through it.
     */
    public TableController(AbstractCalculatorPresenter calculatorTi85Presenter) {
        this.presenter = calculatorTi85Presenter;
    }

    public LongBuffer createLongBuffer() {
        return null;
    }

    /**
     * Any mode other than AUTO takes the manual path, and the index is used only by the auto path.
     */
    public void loadTable(int index) {
        if (presenter.getSession().getTableConfigurationMode() == PromptMode.AUTO) {
            loadAutoTable(index);
        } else {
            loadManualTable();
        }
    }

    /**
     * Row height in pixels is descent minus ascent of the session font at its size. Ascent is
     * negative, so an ascent of -28 and a descent of 8 give a 36-pixel row.
     */
    private float measureRowHeight() {
        int height = presenter.getSession().getFontSize();
        Paint paint = new Paint();
        paint.setTypeface(presenter.getSession().getTypeface());
        paint.setTextSize(height);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * The controller is read once before the async call, so the callbacks check and update that
     * same screen.
     */
    private void loadManualTable() {
        CalculatorScreen controller = presenter.getCursorController();
        presenter.evaluateAsync(new ExpressionList(), (state, config) -> {
            BaseExpression tableVariable = presenter.getTableVariable();
            VectorToken vector = presenter.getTableFormat();
            // A new list is built from the presenter's variables, so the generator works on its
            // own copy.
            ArrayList<BaseExpression> list = new ArrayList<>(presenter.getTableVariables());
            return TableGenerator.generateTable(MathEvaluator.getInstance(), tableVariable,list, vector, config);
        }, new AbstractCommand.Callback2<Ti84TableResult>() {
            @Override
            public void onSuccess(Ti84TableResult view) {
                // The user may have left the manual table page while the table was computed; a
                // stale result is dropped, but progress is still hidden.
                if (controller.getCurrentPage() == ScreenMode.TABLE_MANUAL) {
                    controller.applyTable(view);
                }
                controller.hideProgress();
            }

            @Override
            public void onError(final Exception error) {
                // Progress is hidden before the error is shown, so the busy indicator never stays
                // up after a failure.
                controller.hideProgress();
                getPresenter(TableController.this).showError(error);
            }
        });
    }

    /**
     * Gives the anonymous callbacks access to the enclosing controller's presenter.
     */
    public static AbstractCalculatorPresenter getPresenter(TableController onClickListener) {
        return onClickListener.presenter;
    }

    private void loadAutoTable(final int index) {
        CalculatorScreen controller = presenter.getCursorController();
        // The number of rows that fit is clamped to 1..50 and then increased by a third so
        // scrolling has rows ready; for example a view of 720 with 36-pixel rows gives 20 visible
        // rows and 26 computed. The view height is used for this measurement.
        int visibleRows = (int) Math.min(Math.max(controller.getViewHeight() / measureRowHeight(), 1.0F), 50.0F);
        // Integer division truncates the extra third: 20 visible rows give 26, 50 give 66, and 1
        // or 2 give no extra row.
        int rowCount = visibleRows + visibleRows / 3;
        presenter.evaluateAsync(new ExpressionList(), (state, config) -> {
            BaseExpression tableVariable = presenter.getTableVariable();
            List<BaseExpression> list = presenter.getTableVariables();
            // The table starts at the given index and has exactly rowCount rows.
            return TableGenerator.generateDeltaTable(MathEvaluator.getInstance(), tableVariable, list, index, rowCount, config);
        }, new AbstractCommand.Callback2<Ti84TableResult>() {
            @Override
            public void onSuccess(Ti84TableResult view) {
                // This matches the manual path, but it checks the auto table page.
                if (controller.getCurrentPage() == ScreenMode.TABLE_AUTO) {
                    controller.applyTable(view);
                }
                controller.hideProgress();
            }

            @Override
            public void onError(final Exception error) {
                controller.hideProgress();
                getPresenter(TableController.this).showError(error);
            }
        });
    }
}
