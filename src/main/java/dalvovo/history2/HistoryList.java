package dalvovo.history2;

import java.util.ArrayList;

/**
 * Interface defines some basic operations on a double direction list such as:
 * next, previous, add, remove
 *
 * @param <E> the type of object in the list
 */
public interface HistoryList<E> {

    /**
     * Gets all objects in the list.
     *
     * @return the array list
     */
    java.util.ArrayList<E> getAll();

    /**
     * Size of this list
     *
     * @return the int
     */
    int size();

    /**
     * Reset the cursor to the start
     */
    void resetCursor();

    /**
     * Returns the entry at the given index in the list's order.
     */
    E get(int index);

    /**
     * Remove entry at the given index
     * @param index the index
     * @return the boolean
     */
    boolean remove(int index);
    /**
     * Remove given object
     *
     * @param object object to remove
     * @return true if successful
     */
    boolean remove(E object);

    /**
     * Current index of the cursor.
     *
     * @return the int
     */
    int getCursorIndex();

    /**
     * Move to next position
     *
     * @return the object
     */
    E next();

    /**
     * Remove all items in the list
     */
    void clear();

    /**
     * Get the max size that can be stored
     *
     * @return int
     */

    int getMaxSize();

    /**
     * Move to previous position
     *
     * @return the object
     */
    E previous();

    /**
     * Add an item to list unless it equals the last one, trim the list to its max size and
     * move the cursor to the last item
     *
     * @param object object to add
     */
    void add(E object);

}
