/*
 * Declares cursor moves in four directions and scrolling to either end for an editable expression
 * holder.
 */
package dalvovo.editor;

/** Something holding an editable expression, whose cursor and scroll position can be moved. */
public interface Focusable {
    void moveCursorLeft();

    void moveCursorRight();

    void moveCursorUp();

    void moveCursorDown();

    void scrollToTop();

    void scrollToBottom();
}
