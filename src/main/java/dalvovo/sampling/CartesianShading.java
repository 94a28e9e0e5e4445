/*
 * Fills the region between two CartesianFunction curves over [startX, stopX]. It stacks one
 * vertical rectangle per sampled pixel column into a reusable path, then draws the path with a
 * single fill call. The two functions and the range come either from an XML element, whose first
 * and second cartesian children become the two functions, or directly from the constructors, and
 * drawOverlay writes them back in that same order. Paints are built once in initPaints, and their
 * text size and letter spacing are refreshed from the view on every draw.
 */
package dalvovo.sampling;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.io5.SaveOptions;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.xml.XmlNodeList;

/**
 * Cartesian chart that fills the area between two functions sampled over a given x-range.
 */
public class CartesianShading extends PlotSeries {
    /**
     * Bounds in plot coordinates; the constructor taking two functions stores them ordered with
     * min and max, while the XML constructor stores them exactly as parsed.
     */
    public double startX, stopX;
    public CartesianFunction firstFunction;
    public CartesianFunction secondFunction;
    public DrawPaint fillPaint;
    /**
     * Reused across draws; draw rewinds it before adding rectangles, so each frame's path holds
     * only that frame's columns.
     */
    public DrawPath pathBuilder = PaintFactory.factory.createPath();
    public DrawPaint draw;
    public String label = "U2F2ZXJJbnRlcnByZXRlcg==";

    public CartesianShading(GraphExpressionParser p, XmlElement e) throws Exception {
        super(e);
        startX = Double.parseDouble(e.getAttribute("startX"));
        stopX = Double.parseDouble(e.getAttribute("stopX"));
        XmlNodeList nl = e.getElementsByTagName("cartesian");
        firstFunction = new CartesianFunction(p, nl.item(0));
        secondFunction = new CartesianFunction(p, nl.item(1));
        initPaints();

    }

    /**
     * Shades between f1 and a function built from the expression "0" with f1's parser; that built
     * function becomes the first function and f1 the second.
     */
    public CartesianShading(CartesianFunction f1, double f, double t) throws Exception {
        this(new CartesianFunction(f1.getParser(), "0", -65536), f1, f, t);

    }

    public CartesianShading(CartesianFunction f1, CartesianFunction f2, double f, double t) {
        startX = Math.min(f, t);
        stopX = Math.max(f, t);
        firstFunction = f1;
        secondFunction = f2;
        initPaints();
    }

    @Override
    public void saveAttributes(final XmlElement drawElement, final SaveOptions ser) {
        super.saveAttributes(drawElement, ser);
        drawElement.setDoubleAttribute("startX", startX);
        drawElement.setDoubleAttribute("stopX", stopX);
    }

    public CartesianFunction getFirstFunction() {
        return firstFunction;
    }

    public CartesianFunction getSecondFunction() {
        return secondFunction;
    }

    public double getStartX() {
        return startX;
    }

    public double getStopX() {
        return stopX;
    }
    /**
     * The fill color is taken from secondFunction.getSize(), and draw is a copy of the fill with
     * anti-aliasing and a fixed color constant; both paints must exist before draw or getPaint is
     * called.
     */
    public final void initPaints() {
        fillPaint = PaintFactory.createPaint();
        fillPaint.setColor(secondFunction.getSize());
        fillPaint.setStyle(DrawPaint.Alignment.FILL);

        draw = PaintFactory.copyPaint(fillPaint);
        draw.setAntiAlias(true);
        draw.setColor(-16777216);
    }

    /**
     * Reports the fill paint's color, which initPaints set from the second function.
     */
    @Override
    public int getSize() {
        return fillPaint.getColor();
    }



    @Override
    public void drawOverlay(XmlDocument<?> d, XmlElement root, SaveOptions ser) {
        super.drawOverlay(d, root, ser);
        XmlElement s = d.createElement("cartesianShading");
        saveAttributes(s, ser);
        root.appendChild(s);
        // The two functions are appended after the attributes, first then second, matching the
        // item(0) and item(1) order the XML constructor reads back.
        firstFunction.drawOverlay(d, s, ser);
        secondFunction.drawOverlay(d, s, ser);
    }

    @Override
    public String getName() {
        return "Shading";
    }


    @Override
    public DrawPaint getPaint() {
        return fillPaint;
    }

    @Override
    public void draw(PlotView v, Canvas2 c, PlotOptions p, PointerEvents pointerEvents) {
        if (!isActive())
            return;
        fillPaint.setTextSize(v.getPaintConfiguration().textSize);
        fillPaint.setLetterSpacing(v.getPaintConfiguration().lineWidth);
        draw.setTextSize(v.getPaintConfiguration().textSize);
        draw.setLetterSpacing(v.getPaintConfiguration().lineWidth);
        int screenWidth = v.getWidth();
        int screenHeight = v.getHeight();
        if(screenWidth <= 0)
            return;
        // Columns are sampled every lineWidth pixels, truncated to an int and at least one.
        int density = Math.max(1, (int)v.getPaintConfiguration().lineWidth);
        pathBuilder.rewind();
        // Convert the range ends to pixels and clamp them to [0, screenWidth]; if even the right
        // end is left of the screen there is nothing to draw, and if the left end lies past the
        // right edge the loop does not run and an empty path is drawn.
        int lowerBound = v.xToPixel(startX);
        int upperBound = v.xToPixel(stopX);
        int boundedLower = Math.max(lowerBound,0);
        int boundedUpper = Math.min(upperBound,screenWidth);
        if(boundedUpper < 0)
            return;
        // Example: with lineWidth 3.5, density is 3 and delta below is 1, so columns 0, 3, 6, ...
        // are visited and column 6 adds a rectangle from x 5 to x 7.
        for (int i = boundedLower; i <= boundedUpper;i+=density) {
            try {
                final float screenX = i;
                final double mathX = v.pixelToX(screenX);
// Evaluate functions
                double valueFunc1 = firstFunction.evaluate(mathX);
                double valueFunc2 = secondFunction.evaluate(mathX);
// Skip invalid points (NaN or infinite)
                if (!(PlotMath.isFinite(valueFunc1) && PlotMath.isFinite(valueFunc2))) {
                    continue;
                }
// Convert to screen coordinates
                int start = v.yToPixel(valueFunc1);
                int end = v.yToPixel(valueFunc2);
// Ensure correct order
                if (start > end) {
                    int temp = start;
                    start = end;
                    end = temp;
                }
                // Clamp start to the top edge and end to screenHeight; the check below then drops
                // spans lying entirely above the screen.
                start = Math.max(start, 0);
                end = Math.min(end, screenHeight);
// Check if any part is within screen bounds
                if (end < 0)
                    continue;
                // Half the line width, truncated, so the rectangle is centred on column i;
                // lineWidth 3.5 gives delta 1.
                int delta = (int)(v.getPaintConfiguration().lineWidth/2.0F);
                int left = i-delta;
                int right = delta+i;
                pathBuilder.addRect(left,start,right,end, DrawPath.PathDirection.CW);
            } catch (Exception e) {
                break;
            }
        }
        c.drawPath(pathBuilder,fillPaint);
    }

    @Override
    public String toString() {
        return "CartesianShading{" +
                "func1=" + firstFunction +
                ", func2=" + secondFunction +
                ", startX=" + startX +
                ", stopX=" + stopX +
                '}';
    }

}
