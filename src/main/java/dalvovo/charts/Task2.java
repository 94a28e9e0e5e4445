package dalvovo.charts;

/**
 * Simple task callback.
 */
public interface Task2 {
    /**
     * Takes no arguments and returns nothing, so any inputs or results must travel through the
     * implementing object.
     */
    void execute();
}
