package dalvovo.list;

/**
 * Chooses whether renderDisplay enables the cursor and keyboard editing.
 */
public enum ViewMode {
    /**
     * View Only
     */
    VIEWING,
    /**
     * Editing
     */
    EDITING
}
