package dalvovo.editor;

import dalvovo.expression5.ExpressionList;

/** Acts on the choices of an expression view's context menu. */
public interface ContextMenuDelegate {
    void onSelectExpression(ExpressionList expression);

    void onAdd(ExpressionView view);

    void onEdit(ExpressionView view);

    void onShowDetails(ExpressionList expression);
}
