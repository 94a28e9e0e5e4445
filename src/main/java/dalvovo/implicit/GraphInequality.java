/*
 * Draws an implicit inequality or equation in x and y as a filled region. It samples the sign of
 * the expression on a quadtree over the visible world rectangle. parseFunction sorts the trailing
 * comparison token into expectedSign and hasEqualOperator. drawQuadtree then calls evaluateSign,
 * which sets the parser context's shared x and y variables before each evaluation. A full draw
 * renders into a cached bitmap; while the view is being transformed, draw only scales and shifts
 * that bitmap, using the origin and span saved at the last full render.
 */
package dalvovo.implicit;

import dalvovo.charts.PlotSeries;
import dalvovo.charts.Series;
import dalvovo.colors.ColorUtils;
import dalvovo.expression4.Tree;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.Image;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.io5.SaveOptions;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;

public class GraphInequality extends PlotSeries implements Series {

    public final GraphExpressionParser context;
    /**
     * Offscreen bitmap kept across draws while the view's pixel size stays the same; buffer is the
     * canvas that draws into it.
     */
    public Image cachedImage;
    /**
     * World minimum corner and size of the view at the last full render, used to rescale the
     * cached bitmap during transforms.
     */
    public double originX, originY, spanX, spanY;
    public DrawPaint stroke;
    public Tree function;
    public Tree lhsExpr;
    /**
     * Sign a uniform cell must have to be filled: 1, -1, or 0 when the operator is neither a
     * greater nor a less code.
     */
    public int expectedSign;
    /**
     * When true, cells that the boundary crosses at maxDepth are also drawn, fully opaque.
     */
    public boolean hasEqualOperator;
    /**
     * Depth of uniform subdivision and cap on boundary subdivision; draw resets both before each
     * full render.
     */
    public int minDepth = 5;
    public int maxDepth = 8;
    public Canvas2 buffer;

    /**
     * Leaves function and lhsExpr null until parseFunction or setExpression runs; getExpression
     * and drawOverlay check for that.
     */
    public GraphInequality(GraphExpressionParser context, int color) {
        this.context = context;
        setupStroke(color);
    }

    public GraphInequality(GraphExpressionParser context, String expressionText, int color) {
        this.context = context;
        setupStroke(color);
        parseFunction(expressionText);
    }

    public GraphInequality(GraphExpressionParser context, XmlElement element) {
        super(element);
        this.context = context;
        setupStroke(ColorUtils.parseColor(element.getAttribute("color")));
        parseFunction(element.getAttribute("function"));
    }

    private void setupStroke(int color) {
        this.stroke = PaintFactory.createPaint();
        // Fill style, so the ovals drawn by drawQuadtree paint solid patches rather than outlines.
        this.stroke.setStyle(DrawPaint.Alignment.FILL);
        this.stroke.setColor(color);
    }

    @Override
    public void saveAttributes(XmlElement element, SaveOptions options) {
        super.saveAttributes(element, options);
        element.setAttribute("function", function.toString());

        if (options.isVisible()) {
            element.setAttribute("jsFunction", function.toJsString());
        }

        // getSize returns the stroke color here; the alpha byte is forced to 0xFF because
        // drawQuadtree changes the stroke alpha while drawing.
        int fullColor = ColorUtils.withAlpha(getSize(), 0xFF);

        // Dirty options store the color as hex text, others as its decimal int value.
        if (options.isDirty()) {
            element.setAttribute("color", ColorUtils.toHexString(fullColor));
        } else {
            element.setAttribute("color", String.valueOf(fullColor));
        }

        element.setAttribute("lhsExpr", lhsExpr.toString());

        if (options.isVisible()) {
            element.setAttribute("jsLhsExpr", lhsExpr.toJsString());
        }
        element.setIntAttribute("expectedSign", expectedSign);
        element.setBooleanAttribute("hasEqualOperator", hasEqualOperator);
    }

    public String getExpression() {
        if (function == null) {
            return null;
        }
        return function.toString();
    }

    public GraphExpressionParser getContext() {
        return context;
    }

    /**
     * Splits the world rectangle (x, y, w, h), where y is its lower edge. Every cell is split into
     * four until depth reaches minDepth, so minDepth 6 gives a 64 by 64 grid of 4096 cells over
     * the view. After that, only cells whose corner signs disagree keep splitting, up to maxDepth.
     */
    public final void drawQuadtree(
            PlotView renderer,
            Canvas2 buffer,
            double x,
            double y,
            double w,
            double h,
            int depth) {
        if (depth < minDepth) {
            // Resolve quad-tree till minimum depth.
            double subw = w / 2;
            double subh = h / 2;
            depth++;
            drawQuadtree(renderer, buffer, x, y, subw, subh, depth);
            drawQuadtree(renderer, buffer, x + subw, y, subw, subh, depth);
            drawQuadtree(renderer, buffer, x, y + subh, subw, subh, depth);
            drawQuadtree(renderer, buffer, x + subw, y + subh, subw, subh, depth);
            return;
        }

        // A mismatch among these corner signs means lhsExpr changes sign somewhere across the
        // cell.
        int vbl = evaluateSign(x, y + h);
        int vbr = evaluateSign(x + w, y + h);
        int vtl = evaluateSign(x, y);
        int vtr = evaluateSign(x + w, y);
        int vb = evaluateSign(x + w, y + h);

        if (vtl != vtr || vtl != vbl || vtl != vbr || vtl != vb) {
            if (depth < maxDepth) {
                // Resolve quad-tree till maximum depth.
                double subw = w / 2;
                double subh = h / 2;
                depth++;
                drawQuadtree(renderer, buffer, x, y, subw, subh, depth);
                drawQuadtree(renderer, buffer, x + subw, y, subw, subh, depth);
                drawQuadtree(renderer, buffer, x, y + subh, subw, subh, depth);
                drawQuadtree(renderer, buffer, x + subw, y + subh, subw, subh, depth);
                return;
            }

            // At the depth cap, a boundary cell of an inclusive comparison gets an opaque oval
            // from (x-w, y-h) to (x+w, y+h), twice the cell size and centred on its lower-left
            // corner, so neighbouring ovals overlap. Strict comparisons leave boundary cells
            // empty.
            if (hasEqualOperator) {
                // Draw ellipse around adjacent points of border.
                stroke.setAlpha(0xFF);
                buffer.drawOval(
                        renderer.toScreenX(x - w),
                        renderer.toScreenY(y - h),
                        renderer.toScreenX(x + w),
                        renderer.toScreenY(y + h),
                        stroke);
            }
        } else {
            // All corners agree, and vtl is already a sign. The cell gets an alpha 0x64 oval only
            // when that sign equals expectedSign; for expectedSign 0 this needs lhsExpr to be
            // exactly zero at all four corners.
            int prev = signOf(vtl);

            if (prev == expectedSign) {
                // Draw ellipse around current point.
                stroke.setAlpha(0x64);
                buffer.drawOval(
                        renderer.toScreenX(x),
                        renderer.toScreenY(y + h),
                        renderer.toScreenX(x + w),
                        renderer.toScreenY(y),
                        stroke);
            }
        }
    }

    /**
     * Parses the text twice, into function and lhsExpr, and sorts the last postfix token of
     * lhsExpr. Codes -9 and -11 give expectedSign 1, -8 and -10 give -1, and anything else gives
     * 0; hasEqualOperator is false only for -8 and -9. For example, -11 gives expectedSign 1 with
     * hasEqualOperator true. The token is read before its slot is overwritten with -2.
     */
    public void parseFunction(String expression) {
        function = context.parse(expression);
        lhsExpr = context.parse(expression);
        int paramLen = lhsExpr.length();
        int[] postfix = lhsExpr.tokens();
        int opIndex = postfix[paramLen - 1];
        hasEqualOperator = !(opIndex == -8 || opIndex == -9);
        boolean isGreater = opIndex == -9 || opIndex == -11;
        boolean isLess = opIndex == -8 || opIndex == -10;

        if (isGreater) {
            expectedSign = 1;
        } else if (isLess) {
            expectedSign = -1;
        } else {
            expectedSign = 0;
        }
        postfix[paramLen - 1] = -2;
    }

    /**
     * Double.compare puts -0.0 below 0.0 and NaN above every number, so an evaluation giving -0.0
     * counts as negative and NaN as positive.
     */
    public final int signOf(double value) {
        return Double.compare(value, 0.0);
    }

    /**
     * Writes x and y into the context's shared variables before evaluating, overwriting whatever
     * values were set there before.
     */
    public final int evaluateSign(double x, double y) {
        context.getXVariable().setValue(x);
        context.getYVariable().setValue(y);
        double result = lhsExpr.evaluate();
        return signOf(result);
    }

    /**
     * Returns the stroke color under the inherited getSize name; saveAttributes relies on this.
     */
    @Override
    public int getSize() {
        return stroke.getColor();
    }

    @Override
    public void setColor(int newColor) {
        stroke.setColor(newColor);
    }

    /**
     * Appends an implicit element filled by saveAttributes; nothing is written when no expression
     * has been parsed.
     */
    @Override
    public void drawOverlay(XmlDocument<?> document, XmlElement root, SaveOptions options) {
        if (function == null) {
            return;
        }
        XmlElement e = document.createElement("implicit");
        saveAttributes(e, options);
        root.appendChild(e);
    }

    @Override
    public String getName() {
        // Falls back to the expression text when no name is set.
        String GraphName = super.getName();

        if (GraphName == null || GraphName.isEmpty()) {
            return "f(x,y):" + function.toString();
        }

        return GraphName;
    }

    @Override
    public DrawPaint getPaint() {
        return stroke;
    }

    /**
     * Draws nothing when inactive. A full render runs whenever plotOptions is not transforming;
     * otherwise only the bitmap from the last full render is reused, and if there is none yet
     * nothing is drawn.
     */
    @Override
    public void draw(PlotView plotView,
                     Canvas2 canvas,
                     PlotOptions plotOptions,
                     PointerEvents pointerEvents) {
        if (!isActive()) {
            return;
        }

        stroke.setStrokeWidth(plotView.getPaintConfiguration().lineWidth);

        if (!plotOptions.isTransforming()) {
            minDepth = 6;
            // maxDepth is log2 of the pixel width, truncated and capped at 9: a width of 300 gives
            // 8 and 1080 gives 9. A width under 64 gives less than minDepth, so cells stop
            // splitting at minDepth.
            maxDepth = (int) Math.min(9, Math.log(plotView.getWidth()) / Math.log(2));
            originX = plotView.getMinX();
            originY = plotView.getMinY();
            spanX = plotView.getMaxX() - plotView.getMinX();
            spanY = plotView.getMaxY() - plotView.getMinY();

            // A size change recycles the old bitmap and creates a new one with its canvas;
            // otherwise the same bitmap is erased to 0 so that ovals from the previous render do
            // not remain.
            if (cachedImage == null || (cachedImage.getWidth() != plotView.getWidth()
                    || cachedImage.getHeight() != plotView.getHeight())) {
                if (cachedImage != null) {
                    cachedImage.recycle();
                }
                cachedImage = PaintFactory.createBitmap(
                    plotView.getWidth(),
                    plotView.getHeight(),
                    Image.ImageOptions.ARGB_8888);
                buffer = PaintFactory.createCanvas(cachedImage);
            } else {
                cachedImage.eraseColor(0);
            }
            drawQuadtree(plotView, buffer, originX, originY, spanX, spanY, 0);
            canvas.drawBitmap(cachedImage, 0, 0, null);
        } else if (cachedImage != null) {
            /* The plot has changed, we will just scale the cache bitmap */
            canvas.save();
            double w = plotView.getMaxX() - plotView.getMinX();
            double h = plotView.getMaxY() - plotView.getMinY();
            // Scale factors are old span over new span; zooming in to half the span gives 2.
            float viewportsx = (float) (spanX / w);
            float viewportsy = (float) (spanY / h);
            float tx = (float) (plotView.getMinX() - originX);
            float ty = (float) (plotView.getMinY() - originY);
            // The shift of the minimum corner is turned into pixels and divided by the scale,
            // because translate applies inside the scaled coordinates. With no zoom, a pan of 10
            // percent of the span gives tx of -0.1 times the width; ty takes the opposite sign
            // because screen y runs against world y.
            tx = (float) (-tx / viewportsx * (plotView.getWidth() / w));
            ty = (float) (ty / viewportsy * (plotView.getHeight() / h));
            // The pivot is the bitmap's bottom-left corner, where the cached render's world
            // minimum lies.
            canvas.scale(viewportsx, viewportsy, 0, cachedImage.getHeight());
            canvas.translate(tx, ty);
            canvas.drawBitmap(cachedImage, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public String toString() {
        return "ImplicitGraph{"
                + "lhsExpr="
                + lhsExpr.toString()
                + ", expectedSign="
                + expectedSign
                + ", hasEqualOperator="
                + hasEqualOperator
                + ", jcmExpr='"
                + function.toString()
                + '\''
                + '}';
    }

    /** The editor row's names (editors/InequalityHolder): the parser and the new expression. */
    public GraphExpressionParser getParser() { return context; }
    /**
     * Re-parses into both trees and resets expectedSign and hasEqualOperator; the bitmap shows the
     * new expression only after the next non-transforming draw.
     */
    public void setExpression(String expression) { parseFunction(expression); }
}
