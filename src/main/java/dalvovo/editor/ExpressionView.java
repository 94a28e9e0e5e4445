/*
 * Declares the contract between the calculator's screens and a view that shows an expression list
 * and edits it at a cursor index. Callers set or display an expression, move or enable the cursor,
 * highlight error tokens and register listeners, which hear of a new expression through
 * ExpressionListener. The default methods add no behaviour of their own: each forwards to one
 * abstract member under another name. An implementation therefore overrides only the abstract
 * members, and every alias follows them.
 */
package dalvovo.editor;

import android.graphics.Typeface;

import java.util.EnumSet;
import java.util.Map;

import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout.BuildFlag;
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

    ExpressionCursor getCursor();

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

    /** Shows the expression with the given build flags and variable values. */
    void displayExpression(ExpressionList expression, EnumSet<BuildFlag> flags, Map<String, ExpressionList> variables);

    // The names the screens and presenters call these members by.

    default void render(ExpressionList expression, EnumSet<BuildFlag> flags, Map<String, ExpressionList> variables) {
        // render, showDocument and the three-argument setExpression all end here, so the flags and
        // variables reach displayExpression unchanged.
        displayExpression(expression, flags, variables);
    }

    default void showDocument(ExpressionList expression, EnumSet<BuildFlag> flags, Map<String, ExpressionList> variables) {
        displayExpression(expression, flags, variables);
    }

    /**
     * Despite its name, this overload forwards to displayExpression and never calls the
     * one-argument setExpression.
     */
    default void setExpression(ExpressionList expression, EnumSet<BuildFlag> flags, Map<String, ExpressionList> variables) {
        displayExpression(expression, flags, variables);
    }

    /**
     * insert passes the whole token list to displayInput; this default does no insertion at the
     * cursor.
     */
    default void insert(ExpressionList expression) {
        displayInput(expression);
    }

    /**
     * setErrorNodes, showNodes and markErrorNodes are three names for highlightElements, so all
     * three mark tokens by shared id in the same way.
     */
    default void setErrorNodes(Token[] tokens) {
        highlightElements(tokens);
    }

    default void showNodes(Token[] tokens) {
        highlightElements(tokens);
    }

    default void markErrorNodes(Token[] tokens) {
        highlightElements(tokens);
    }

    default void show() {
        onShow();
    }

    default void redraw() {
        refresh();
    }

    /**
     * Spelling alias of isCursorEnabled; both report the same state.
     */
    default boolean isCursorEnable() {
        return isCursorEnabled();
    }

    /** Brings the cursor into sight. */
    default void showCursor() {
        // Forwards to setNeedsScrollToCursor, so this default requests the scroll rather than
        // performing it.
        setNeedsScrollToCursor();
    }

    default void moveCursorLeft() {
        // moveCursorLeft and moveCursorRight use the names Focusable declares, though
        // ExpressionView does not extend Focusable.
        moveLeft();
    }

    default void moveCursorRight() {
        moveRight();
    }

    /** A one-line expression has no row above the cursor. */
    default void moveCursorUp() {
    }

    /** A one-line expression has no row below the cursor. */
    default void moveCursorDown() {
    }

    /** After an evaluation error (no position): the cursor is shown and editable again (as EditorScreen.resetCursor). */
    default void resetCursor() {
        // Only re-enables the cursor; the cursor index and the expression stay as they are.
        setCursorEnable(true);
    }
}
