/*
 * Callback contract, extending EditorContract.EditorCallbacks, for the events a screen receives.
 * These cover lifecycle and visibility changes, selection of a parsed function, equation-mode
 * actions, binding of system equation modes, page changes and graph range updates. No default
 * bodies are given, so an implementer must define each method declared here.
 */
package dalvovo.calculator2;

import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.ParsedFunction;
import dalvovo.mode.EquationMode;
import dalvovo.mode.SystemEquationMode;

public interface ScreenListener extends EditorContract.EditorCallbacks {
    void onOpen();

    void onClose();

    void onFocus();

    void onItemSelected(ParsedFunction item);

    void handleAction(EquationMode mode);

    void onRefresh2();

    void onItemsChanged(List<BaseExpression> items);

    void onCancel2();

    /**
     * The page index arrives as a plain int; the interface enforces no range on it.
     */
    void onPageChanged(int pageIndex);

    void onBind(SystemEquationMode mode, ArrayExpression key);

    void onRetry();

    void onUnbind(SystemEquationMode mode);

    void onShow();

    void onHide();

    void onPause2();

    void onStop();

    void onStart();

    /**
     * The x bounds come as expression lists and the scale as a single expression.
     */
    void onRangeChanged(ExpressionList xMin,
                        ExpressionList xMax,
                        BaseExpression xScale);

    void onDone();
}
