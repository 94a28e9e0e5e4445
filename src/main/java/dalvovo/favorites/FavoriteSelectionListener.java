package dalvovo.favorites;

/**
 * Interface for listening to the selection of a favorite item.
 */
public interface FavoriteSelectionListener {
    /**
     * Called when a favorite item is selected.
     *
     * @param item The selected favorite item
     */
    void onFavoriteSelected(FavoriteItem item);
}
