package dalvovo.view;

/**
 * What a series needs to know about the current draw of a PlotView: whether the user is touching
 * or moving the window (then series draw fast and coarse), and whether adaptive sampling is on.
 */
public class PlotOptions {

    private boolean interacting;
    private boolean transforming;
    private boolean adaptive = true;

    /** True while a finger is on the plot. */
    public boolean isInteracting() {
        return interacting;
    }

    /** True while the window is being panned or zoomed. */
    public boolean isTransforming() {
        return transforming;
    }

    /** Series draw coarsely while the user interacts or the window moves. */
    public boolean isFastMode() {
        return interacting || transforming;
    }

    /** Adaptive sampling refines curves; it is off in fast mode. */
    public boolean isAdaptive() {
        return adaptive && !isFastMode();
    }

    public void setInteracting(boolean interacting) {
        this.interacting = interacting;
    }

    public void setTransforming(boolean transforming) {
        this.transforming = transforming;
    }

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }
}
