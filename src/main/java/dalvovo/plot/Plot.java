/*
 * Contract for a plot's state: whether it is active, enabled, visible and locked, plus its bounds,
 * scale values, renderer and connection mode. Many setters are default no-ops, so an
 * implementation that doesn't override them silently ignores the call. Several getters are derived
 * from others: the coordinate system comes from isEnabled, and grid visibility comes from
 * isVisible.
 */
package dalvovo.plot;

import dalvovo.charts.GraphBounds;
import dalvovo.coordinates.CoordinateSystem;
import dalvovo.theme.GraphEnvironment;

public interface Plot {
    boolean isActive();
    /**
     * An enabled plot gives CARTESIAN and a disabled one gives POLAR.
     */
    default CoordinateSystem getCoordinateSystem() {
        if (isEnabled()) {
            return CoordinateSystem.CARTESIAN;
        } else {
            return CoordinateSystem.POLAR;
        }
    }
    boolean isEnabled();
    double getSlope();
    double getOffset();
    double getScale();

    double getMaximum();
    double getMinimum();
    boolean isVisible();
    void setBounds(double xMin, double xMax, double yMin, double yMax);
    default void setGridVisible(boolean visible) {
    }
    GraphBounds getBounds();
    /**
     * Unpacks the bounds into setBounds in x-min, x-max, y-min, y-max order. A null bounds throws
     * NullPointerException.
     */
    default void applyBounds(GraphBounds bounds) {
        setBounds(bounds.getMinX(), bounds.getMaxX(), bounds.getMinY(), bounds.getMaxY());
    }
    double getStep();
    boolean isLocked();
    /** Whether the grid is shown: the same setting as isVisible(). */
    default boolean isGridVisible() {
        return isVisible();
    }
    /** Whether the axes carry their number labels. */
    boolean isCartesian();
    default void setLocked(boolean locked) {
    }
    default void setVisible(boolean visible) {}
    default void setActive(boolean active) {}
    GraphEnvironment getRenderer();
    default void setRenderer(GraphEnvironment renderer) {

    }
    default void setEnabled(boolean enabled) {
    }
    /**
     * CONNECTED unless overridden, and the default setConnectionMode below stores nothing.
     */
    default ConnectionMode getConnectionMode() {
        return ConnectionMode.CONNECTED;
    }
    default void setConnectionMode(ConnectionMode mode) {
    }
}
