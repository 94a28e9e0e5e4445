/*
 * Holds a fixed x and y window as a plot series and pushes it to the view through setWindow on the
 * first draw only. The boundsApplied flag makes later draws leave the view's window alone. The
 * four limits are saved as minX, maxX, minY and maxY attributes on a "bounds" element and read
 * back by the XML constructor. BoxPlot and Histogram return new instances from transform to
 * suggest a window.
 */
package dalvovo.charts;

import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PointerEvents;

/**
 * Graph bounds for chart display.
 */
public class GraphBounds extends PlotSeries implements Series {

    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    /**
     * Set to true on first draw and not reset by any method here, so each instance pushes its
     * window at most once.
     */
    public boolean boundsApplied;

    public GraphBounds(double minX, double maxX, double minY, double maxY) {
        this.boundsApplied = false;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // isSelectable returns false for every instance, including those built from XML, which do
        // not set this field.
        this.selectable = false;
    }

    public GraphBounds(XmlElement xmlElement) {
        super(xmlElement);
        this.boundsApplied = false;
        this.minX = Double.parseDouble(xmlElement.getAttribute("minX"));
        this.maxX = Double.parseDouble(xmlElement.getAttribute("maxX"));
        this.minY = Double.parseDouble(xmlElement.getAttribute("minY"));
        this.maxY = Double.parseDouble(xmlElement.getAttribute("maxY"));
    }

    @Override
    public void saveAttributes(XmlElement xmlElement, SaveOptions options) {
        super.saveAttributes(xmlElement, options);
        xmlElement.setDoubleAttribute("minX", this.minX);
        xmlElement.setDoubleAttribute("maxX", this.maxX);
        xmlElement.setDoubleAttribute("minY", this.minY);
        xmlElement.setDoubleAttribute("maxY", this.maxY);
    }

    public double getMaxX() {
        return this.maxX;
    }

    public double getMaxY() {
        return this.maxY;
    }

    public double getMinX() {
        return this.minX;
    }

    public double getMinY() {
        return this.minY;
    }

    public double getHeight() {
        // Uses the absolute difference, so reversed limits still give a non-negative size; minY 5
        // and maxY −3 give 8.
        return Math.abs(this.maxY - this.minY);
    }

    public double getWidth() {
        return Math.abs(this.maxX - this.minX);
    }

    @Override
    public int getSize() {
        // Returns a constant 0; getPaint likewise returns null.
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void drawOverlay(XmlDocument xmlDocument, XmlElement xmlElement, SaveOptions options) {
        XmlElement element = xmlDocument.createElement("bounds");
        saveAttributes(element, options);
        xmlElement.appendChild(element);
    }

    @Override
    public DrawPaint getPaint() {
        return null;
    }

    @Override
    public void draw(PlotView plotView, Canvas2 canvas2, PlotOptions option, PointerEvents event) {
        if (!this.boundsApplied) {
            this.boundsApplied = true;
            plotView.setWindow(this.minX, this.minY, this.maxX, this.maxY, 1.0, 1.0);
        }
    }

    @Override
    public String toString() {
        return "GraphBounds{" +
                "minX=" + this.minX +
                ", maxX=" + this.maxX +
                ", minY=" + this.minY +
                ", maxY=" + this.maxY +
                '}';
    }
}
