package dalvovo.resultlist;

import dalvovo.conversion3.ConversionUnit;

/**
 * Callback for user interaction with a {@link ResultAdapter.ResultViewHolder}, usually a click.
 */
public interface ItemClickListener {
    /**
     * Called when a result item is clicked.
     * @param unit the data bound to the item that was clicked.
     */
    void onItemClick(ConversionUnit unit);
}
