package dalvovo.editor;

import android.graphics.Typeface;

import dalvovo.expression5.ExpressionList;
import dalvovo.numeric.Radix;
import dalvovo.view.ScrollTarget;

/**
 * A view that shows an expression (a token list) with a cursor at a token index, which the keypad
 * moves and types at.
 */
public interface ExpressionView {
    ExpressionList getDisplayingExpression();

    ExpressionList getExpression();

    void setExpression(ExpressionList expression);

    /** Lays out and shows the given tokens. */
    void displayInput(ExpressionList expression);

    LayoutInfo getCursor();

    int getCursorIndex();

    void setCursorIndex(int cursorIndex);

    boolean isCursorEnabled();

    void setCursorEnable(boolean enable);

    /** Shows the digits in the given number base (programmer mode). */
    void setBase(Radix base);

    void moveLeft();

    void moveRight();

    void stepLeft();

    void stepRight();

    void reset();

    void refresh();

    void setNeedsScrollToCursor();

    void onShow();
    /** Marks the shown tokens that share an id with the given ones (the failing tokens of a parse error). */
    void highlightElements(dalvovo.expression.Token[] tokens);

    void onHide();

    void addExpressionListener(ExpressionListener listener);

    void removeExpressionListener(ExpressionListener listener);

    void setOnCursorChangeListener(CursorChangeListener listener);

    ContextMenuDelegate getContextMenuDelegate();

    void setContextMenuDelegate(ContextMenuDelegate delegate);

    void setTextSize(float size);

    void setTypeface(Typeface typeface);

    void setVisibility(int visibility);

    void setZoomEnable(boolean enabled);

    void setEnableGestureDetector(boolean enabled);

    /** The scroll container that keeps the cursor in sight. */
    void setScrollView(ScrollTarget scrollView);
}
