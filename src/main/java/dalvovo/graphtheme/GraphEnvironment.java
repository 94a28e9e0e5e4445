package dalvovo.graphtheme;

/**
 * Colours of the graph screens: background, text, axes and grid.
 */
public abstract class GraphEnvironment {

    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    public abstract int getAxisColor();

    public abstract int getGridColor();
}
