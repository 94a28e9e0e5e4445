/*
 * Callback interface: implementations receive the view and its newly set expression.
 */
package dalvovo.editor;

import dalvovo.expression5.ExpressionList;

/** Told when an expression view is given a new expression. */
public interface ExpressionListener {
    void onExpressionChanged(ExpressionView view, ExpressionList expression);
}
