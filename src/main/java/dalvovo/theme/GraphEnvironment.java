package dalvovo.theme;

/**
 * Colours of the 2D graph: the background the graph view clears to and the colour of text and
 * labels.
 */
public abstract class GraphEnvironment {

    public abstract int getBackgroundColor();

    public abstract int getColor();
}
