package dalvovo.matrix;

/**
 * Navigation and editing commands for the matrix grid; in the fragment each does nothing unless
 * the editor is shown.
 */
public interface KeyboardActions {

    void moveUp();



    void clearSelection2();

    void cancelEdit();

    void selectAll();


    void moveDown();

    void moveRight();

    void deleteCell();
}
