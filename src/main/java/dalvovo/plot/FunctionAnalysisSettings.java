/*
 * Plot series that draws nothing and carries function-analysis flags (intersections, roots,
 * extrema, inflection points, derivative, tangent, tracing) plus an optional coordinate string. An
 * instance is read from an XmlElement's attributes or built directly from the four core flags.
 * saveAttributes writes the same attributes back, and drawOverlay wraps that output in a new child
 * element. The four core flags are final, while the other three flags and coordinate stay mutable
 * and default to false and null.
 */
package dalvovo.plot;

import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;

public class FunctionAnalysisSettings extends PlotSeries {
    public final boolean showIntersect;
    public final boolean showRoot;
    public final boolean showExtrema;
    public final boolean showInflection;
    public boolean showDerivative = false;
    public boolean showTangent = false;
    public boolean tracingMode = false;
    public String coordinate;
    public String tag = "Q2lwaGVy";

    /**
     * Each core flag is true only when its attribute reads "true" in any letter case. The optional
     * four are touched only when their attribute exists, so otherwise they keep false or null.
     */
    public FunctionAnalysisSettings(XmlElement elem) {
        super(elem);
        this.showIntersect = Boolean.parseBoolean(elem.getAttribute("showIntersect"));
        this.showRoot = Boolean.parseBoolean(elem.getAttribute("showRoot"));
        this.showExtrema = Boolean.parseBoolean(elem.getAttribute("showExtrema"));
        this.showInflection = Boolean.parseBoolean(elem.getAttribute("showInflection"));
        if (elem.hasAttribute("showDerivative")) {
            this.showDerivative = Boolean.parseBoolean(elem.getAttribute("showDerivative"));
        }
        if (elem.hasAttribute("showTangent")) {
            this.showTangent = Boolean.parseBoolean(elem.getAttribute("showTangent"));
        }
        if (elem.hasAttribute("tracingMode")) {
            this.tracingMode = Boolean.parseBoolean(elem.getAttribute("tracingMode"));
        }
        if (elem.hasAttribute("coordinate")) {
            this.coordinate = elem.getAttribute("coordinate");
        }
    }

    /**
     * Built in code rather than from XML, and marked not selectable, which agrees with
     * isSelectable.
     */
    public FunctionAnalysisSettings(boolean showIntersect, boolean showRoot,
            boolean showExtrema, boolean showInflection) {
        this.showIntersect = showIntersect;
        this.showRoot = showRoot;
        this.showExtrema = showExtrema;
        this.showInflection = showInflection;
        selectable = false;
    }

    @Override
    public void saveAttributes(final XmlElement elem,
                               final SaveOptions opt) {
        // Parent attributes are written first, then every flag. coordinate is written only when
        // non-null, so reading the result back through the XML constructor leaves it null again.
        super.saveAttributes(elem, opt);

        elem.setBooleanAttribute("showIntersect", showIntersect);
        elem.setBooleanAttribute("showRoot", showRoot);
        elem.setBooleanAttribute("showExtrema", showExtrema);
        elem.setBooleanAttribute("showInflection", showInflection);
        if (coordinate != null) {
            elem.setAttribute("coordinate", coordinate);
        }
        elem.setBooleanAttribute("showDerivative", showDerivative);
        elem.setBooleanAttribute("showTangent", showTangent);
        elem.setBooleanAttribute("tracingMode", tracingMode);
    }

    public String getCoordinate() {
        return coordinate;
    }

    public boolean isDerivativeShown() {
        return showDerivative;
    }

    public boolean isExtremaShown() {
        return showExtrema;
    }

    public boolean isInflectionShown() {
        return showInflection;
    }

    public boolean isIntersectShown() {
        return showIntersect;
    }

    public boolean isRootShown() {
        return showRoot;
    }

    public boolean isTangentShown() {
        return showTangent;
    }

    public boolean isTracingMode() {
        return tracingMode;
    }

    /**
     * Always zero, in line with draw leaving the canvas untouched.
     */
    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * Leaves the canvas untouched.
     */
    @Override
    public void draw(PlotView view, Canvas2 canvas, PlotOptions plotOpts, PointerEvents pointerEvents) {

    }

    /**
     * Writes XML rather than drawing: each call creates a "settings" element, fills it through
     * saveAttributes and appends it, so elem gains one more child per call.
     */
    @Override
    public void drawOverlay(XmlDocument<?> doc, XmlElement elem, SaveOptions opt) {
        final XmlElement settings = doc.createElement("settings");
        saveAttributes(settings, opt);
        elem.appendChild(settings);
    }

    /**
     * Hands back whatever PaintFactory.createPaint returns; this object keeps no paint of its own.
     */
    @Override
    public DrawPaint getPaint() {
        return PaintFactory.createPaint();
    }
}
