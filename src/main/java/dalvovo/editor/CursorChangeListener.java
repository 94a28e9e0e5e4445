package dalvovo.editor;

import dalvovo.expression5.ExpressionList;

/** Told when the cursor of an expression view moves from one token index to another. */
public interface CursorChangeListener {
    void onCursorChanged(ExpressionView view, int oldIndex, int newIndex, ExpressionList expression);
}
