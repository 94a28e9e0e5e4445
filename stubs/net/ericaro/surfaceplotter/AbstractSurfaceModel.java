/*
 * A small stand-in for the surface plotter library (net.ericaro:surfaceplotter), which the
 * registry no longer serves; written from this project's callers, with only the members they use.
 */
package net.ericaro.surfaceplotter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import net.ericaro.surfaceplotter.surface.Projector;
import net.ericaro.surfaceplotter.surface.SurfaceModel;
import net.ericaro.surfaceplotter.surface.SurfaceVertex;

/**
 * A surface model holding its settings as plain fields, its projector, and the grids that a
 * {@link Plotter} fills: one grid of (divisions + 1)^2 vertices per function. The projector's
 * changes are announced as "projectorRotationAngle", "projectorElevationAngle" and
 * "projector2DScaling".
 */
public abstract class AbstractSurfaceModel implements SurfaceModel {
    /** Which of the two functions the model has. */
    protected boolean hasFunction1;
    protected boolean hasFunction2;

    private float xMin = -10f, xMax = 10f, yMin = -10f, yMax = 10f, zMin = -10f, zMax = 10f;
    private boolean autoScaleZ;
    private int calcDivisions = 40;
    private int dispDivisions = 40;
    private int contourLines = 10;
    private PlotType plotType = PlotType.SURFACE;
    private PlotColor plotColor = PlotColor.SPECTRUM;
    private boolean boxed, mesh, scaleBox, displayXY, displayZ, displayGrids, expectDelay;
    private boolean plotFunction1 = true, plotFunction2;
    private boolean dataAvailable;
    private SurfaceVertex[][] vertices;
    private final Projector projector = new Projector();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    protected AbstractSurfaceModel() {
        projector.addPropertyChangeListener(e -> changes.firePropertyChange(
                "projector" + e.getPropertyName(), e.getOldValue(), e.getNewValue()));
    }

    @Override
    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        changes.addPropertyChangeListener(property, listener);
    }

    @Override
    public Projector getProjector() {
        return projector;
    }

    /** The grids of the plotted functions, or null before data is available. */
    @Override
    public SurfaceVertex[][] getSurfaceVertex() {
        if (!dataAvailable || vertices == null) return null;
        return new SurfaceVertex[][]{plotFunction1 ? vertices[0] : null,
                plotFunction2 ? vertices[1] : null};
    }

    /** Marks the grids complete (rescaling z to them with auto scale on) or absent. */
    public void setDataAvailable(boolean available) {
        dataAvailable = available;
        if (available && autoScaleZ) scaleZToData();
    }

    /** Sets the z range to the lowest and highest valid z of the plotted grids. */
    private void scaleZToData() {
        SurfaceVertex[][] grids = getSurfaceVertex();
        if (grids == null) return;
        float lo = Float.POSITIVE_INFINITY, hi = Float.NEGATIVE_INFINITY;
        for (SurfaceVertex[] grid : grids) {
            if (grid == null) continue;
            for (SurfaceVertex v : grid) {
                if (v == null || v.isInvalid() || Float.isInfinite(v.z)) continue;
                lo = Math.min(lo, v.z);
                hi = Math.max(hi, v.z);
            }
        }
        if (lo > hi) return; // no valid point
        if (lo == hi) { // a flat surface gets a range around its height
            lo -= 1f;
            hi += 1f;
        }
        zMin = lo;
        zMax = hi;
    }

    /** A plotter for a new grid with divisions steps each way over the x and y ranges. */
    public Plotter newPlotter(int divisions) {
        Plotter plotter = new Plotter(Math.max(1, divisions));
        vertices = plotter.grids;
        return plotter;
    }

    /** Fills the model's grids: point (i, j) sits at (getX(i), getY(j)). */
    public class Plotter {
        private final int size;
        private final float x0, dx, y0, dy;
        final SurfaceVertex[][] grids;

        Plotter(int divisions) {
            size = divisions + 1;
            x0 = xMin;
            dx = (xMax - xMin) / divisions;
            y0 = yMin;
            dy = (yMax - yMin) / divisions;
            grids = new SurfaceVertex[2][size * size];
        }

        public int getWidth() {
            return size;
        }

        public int getHeight() {
            return size;
        }

        public float getX(int i) {
            return x0 + i * dx;
        }

        public float getY(int j) {
            return y0 + j * dy;
        }

        /** The heights of both functions at (i, j); NaN where a function has no value. */
        public void setValue(int i, int j, float z1, float z2) {
            int k = i * size + j;
            grids[0][k] = new SurfaceVertex(getX(i), getY(j), z1);
            grids[1][k] = new SurfaceVertex(getX(i), getY(j), z2);
        }
    }

    public void setPlotFunction12(boolean first, boolean second) {
        plotFunction1 = first;
        plotFunction2 = second;
    }

    public boolean isPlotFunction1() {
        return plotFunction1;
    }

    public void setPlotFunction1(boolean v) {
        plotFunction1 = v;
    }

    public boolean isPlotFunction2() {
        return plotFunction2;
    }

    public void setPlotFunction2(boolean v) {
        plotFunction2 = v;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    public void setXMin(float v) {
        xMin = v;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    public void setXMax(float v) {
        xMax = v;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    public void setYMin(float v) {
        yMin = v;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public void setYMax(float v) {
        yMax = v;
    }

    @Override
    public float getZMin() {
        return zMin;
    }

    public void setZMin(float v) {
        zMin = v;
    }

    @Override
    public float getZMax() {
        return zMax;
    }

    public void setZMax(float v) {
        zMax = v;
    }

    @Override
    public boolean isAutoScaleZ() {
        return autoScaleZ;
    }

    /** Turning auto scale on fits the z range to the data at once, when there is data. */
    public void setAutoScaleZ(boolean v) {
        autoScaleZ = v;
        if (v) scaleZToData();
    }

    @Override
    public int getCalcDivisions() {
        return calcDivisions;
    }

    public void setCalcDivisions(int v) {
        calcDivisions = v;
    }

    public int getDispDivisions() {
        return dispDivisions;
    }

    public void setDispDivisions(int v) {
        dispDivisions = v;
    }

    public int getContourLines() {
        return contourLines;
    }

    public void setContourLines(int v) {
        contourLines = v;
    }

    @Override
    public PlotType getPlotType() {
        return plotType;
    }

    public void setPlotType(PlotType type) {
        plotType = type;
    }

    @Override
    public PlotColor getPlotColor() {
        return plotColor;
    }

    public void setPlotColor(PlotColor color) {
        plotColor = color;
    }

    @Override
    public boolean isBoxed() {
        return boxed;
    }

    public void setBoxed(boolean v) {
        boxed = v;
    }

    @Override
    public boolean isMesh() {
        return mesh;
    }

    public void setMesh(boolean v) {
        mesh = v;
    }

    @Override
    public boolean isScaleBox() {
        return scaleBox;
    }

    public void setScaleBox(boolean v) {
        scaleBox = v;
    }

    @Override
    public boolean isDisplayXY() {
        return displayXY;
    }

    public void setDisplayXY(boolean v) {
        displayXY = v;
    }

    @Override
    public boolean isDisplayZ() {
        return displayZ;
    }

    public void setDisplayZ(boolean v) {
        displayZ = v;
    }

    @Override
    public boolean isDisplayGrids() {
        return displayGrids;
    }

    public void setDisplayGrids(boolean v) {
        displayGrids = v;
    }

    /** Whether the surface is slow to compute (a hint for the view). */
    @Override
    public boolean isExpectDelay() {
        return expectDelay;
    }

    public void setExpectDelay(boolean v) {
        expectDelay = v;
    }
}
