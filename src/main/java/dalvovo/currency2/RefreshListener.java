package dalvovo.currency2;

/**
 * Implementations should return quickly, since calls run inside the update task.
 */
public interface RefreshListener {
    /**
     * Called after an update task of {@link CurrencyManager} has run.
     */
    void refresh();
}
