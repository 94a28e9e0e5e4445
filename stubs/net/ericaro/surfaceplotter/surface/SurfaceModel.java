/*
 * A small stand-in for the surface plotter library (net.ericaro:surfaceplotter), which the
 * registry no longer serves; written from this project's callers, with only the members they use.
 */
package net.ericaro.surfaceplotter.surface;

import java.beans.PropertyChangeListener;

/** What a surface view reads from a surface: ranges, settings, the computed grids and the view. */
public interface SurfaceModel {
    enum PlotType { SURFACE, WIREFRAME, DENSITY, CONTOUR }

    enum PlotColor { SPECTRUM, DUALSHADE, GRAYSCALE, FOG }

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    float getZMin();

    float getZMax();

    boolean isAutoScaleZ();

    int getCalcDivisions();

    PlotType getPlotType();

    PlotColor getPlotColor();

    boolean isBoxed();

    boolean isMesh();

    boolean isScaleBox();

    boolean isDisplayXY();

    boolean isDisplayZ();

    boolean isDisplayGrids();

    boolean isExpectDelay();

    Projector getProjector();

    /** One grid per function (null for a function not plotted); null when there is no data. */
    SurfaceVertex[][] getSurfaceVertex();

    /** Listens to one property, e.g. "projectorRotationAngle"; new values come as Float. */
    void addPropertyChangeListener(String property, PropertyChangeListener listener);
}
