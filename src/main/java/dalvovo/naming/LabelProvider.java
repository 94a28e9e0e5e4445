package dalvovo.naming;

/**
 * Supplies a text label for an integer index.
 */
public interface LabelProvider {

    /**
     * Resolve the textual label for a given index.
     *
     * @param index position of the item.
     * @return the label text.
     */
    String label(int index);
}
