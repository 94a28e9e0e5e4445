/*
 * Declares row and cell navigation commands, plus cancelling an edit, in a matrix editor.
 */
package dalvovo.matrix;

public interface KeyboardActions {

    void moveToFirstRow();



    void moveToNextCell();

    void cancelEdit();

    void moveToLastRow();


    void moveDown();

    void moveToPreviousCell();

    void moveToPreviousRow();
}
