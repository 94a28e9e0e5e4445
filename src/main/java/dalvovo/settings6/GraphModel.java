package dalvovo.settings6;

import dalvovo.formula.FunctionPair;
import dalvovo.model.SurfaceBase;

public class GraphModel extends SurfaceBase {
    /**
     * Accepts only a FunctionPair, the one extra type that ModelCodec writes out.
     */
    public void setFormulas(FunctionPair settingsExtra){
        super.setSource(settingsExtra);
    }

    /** Which of the formula pair's two surfaces exist and are drawn. */
    public void setAvailability(boolean firstSurface, boolean secondSurface){
        hasFunction1 = firstSurface;
        hasFunction2 = secondSurface;
        setPlotFunction12(firstSurface, secondSurface);
    }
    // Copies the plot settings and the projector angles into a new model.
    public GraphModel copy(){
        GraphModel clone = new GraphModel();

        clone.setPlotType(getPlotType());
        clone.setPlotColor(getPlotColor());
        clone.setCalcDivisions(getCalcDivisions());
        clone.setContourLines(getContourLines());
        clone.setDispDivisions(getDispDivisions());
        clone.setXMin(getXMin());
        clone.setXMax(getXMax());
        clone.setYMin(getYMin());
        clone.setYMax(getYMax());
        clone.setZMin(getZMin());
        clone.setZMax(getZMax());
        clone.setAutoScaleZ(isAutoScaleZ());
        // The 2D scaling, rotation and elevation are copied through the clone's projector, the
        // same pairs ModelCodec binds.
        clone.getProjector().set2DScaling(this.getProjector().get2DScaling());
        clone.getProjector().setRotationAngle(this.getProjector().getRotationAngle());
        clone.getProjector().setElevationAngle(this.getProjector().getElevationAngle());
        clone.setBoxed(isBoxed());
        clone.setMesh(isMesh());
        clone.setScaleBox(isScaleBox());
        clone.setDisplayXY(isDisplayXY());
        clone.setDisplayZ(isDisplayZ());
        clone.setDisplayGrids(isDisplayGrids());
        clone.setPlotFunction12(isPlotFunction1(), isPlotFunction2());
        clone.setShading(isShading());
        return clone;
    }
}
