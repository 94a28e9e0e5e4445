package dalvovo.plot2;

import dalvovo.xml.XmlElement;
import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.charts.Series;
import dalvovo.expression4.ConstantNode;
import dalvovo.expression4.Value;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.colors.ColorUtils;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.graphics.BoundsRectF;
import dalvovo.util3.AppLog;

/**
 * Represents a point. A point is defined by two
 * expressions that are evaluated to get the coordinates in world coordinates.
 */
public class PlotPoint extends PlotSeries implements Series
{

    /**
     * The point's fill color.
     */
    public final DrawPaint fillPaint = PaintFactory.createPaintForId(1);
    /** The label's fill color */
    public final DrawPaint labelPaint = PaintFactory.createRect();
    /**
     * The x coordinate of the point, represented as an expression.
     */
    public Value xValue = new ConstantNode(0.0);
    /**
     * The y coordinate of the point, represented as an expression.
     */
    public Value yValue = new ConstantNode(0.0);
    /**
     * Whether the point's description text shall be displayed.
     */
    public boolean drawText = false;
    /**
     * The label that shall be used if the user wants to set a custom label.
     */
    public String text = null;
    /** Reference to the parent view. */
    public final GraphExpressionParser chart;

    /**
     * Constructor used to create a new point at the given coordinates.
     *
     * @param parent the expression parser the point belongs to.
     */
    public PlotPoint(GraphExpressionParser parent, double xVal, double yVal, int pColor)
    {
            this.chart = parent;
            xValue = new ConstantNode(xVal);
            yValue = new ConstantNode(yVal);
            this.initPaint(pColor);
    }

    /**
     * Constructor used to create a new, empty point.
     *
     * @param parent the expression parser the point belongs to.
     */
    public PlotPoint(GraphExpressionParser parent, int pColor)
    {
            this.chart = parent;
            this.initPaint(pColor);
    }

    /**
     * Constructor used to create a new point from an XML element.
     *
     * @param parent  the expression parser used to read the coordinates.
     * @param element the XML element containing the definition.
     */
    public PlotPoint(GraphExpressionParser parent, XmlElement element)
    {
            super(element);
            this.chart = parent;
            this.initPaint(ColorUtils.parseColor(element.getAttribute("color")));
            // The coordinates are kept as parsed expressions, not as numbers, so getX and getY
            // evaluate them again on each call.
            xValue = parent.parse(element.getAttribute("x"));
            yValue = parent.parse(element.getAttribute("y"));
            if (element.hasAttribute("drawText"))
            {
                    drawText = Boolean.parseBoolean(element.getAttribute("drawText"));
            }
            if (element.hasAttribute("text"))
            {
                    text = element.getAttribute("text");
            }
    }

    private void initPaint(int pColor) {
            fillPaint.setStyle(DrawPaint.Alignment.FILL);
            fillPaint.setColor(pColor);
    }

    @Override
    public void saveAttributes(XmlElement element, SaveOptions options)
    {
            super.saveAttributes(element, options);
            element.setAttribute("x", xValue.toString());
            element.setAttribute("y", yValue.toString());
            if (options.isHexColors())
            {
                    element.setAttribute("color", ColorUtils.toHexString(this.getSize()));
            }
            else
            {
                    element.setAttribute("color", String.valueOf(this.getSize()));
            }
            if (drawText)
            {
                    element.setBooleanAttribute("drawText", true);
            }
            if (text != null)
            {
                    element.setAttribute("text", text);
            }
            // The "jsX" and "jsY" attributes are written only in piecewise mode or when the
            // options ask for JS. Otherwise the element ends after the plain attributes.
            if (!chart.isPiecewiseMode() && !options.includeJavaScript())
            {
                    return;
            }
            element.setAttribute("jsX", xValue.toFormattedString());
            element.setAttribute("jsY", yValue.toFormattedString());
    }

    public BoundsRectF getBounds(PlotView view)
    {
            // A coordinate whose evaluation fails comes back as NaN from getX or getY and fails
            // the finiteness check, so the point then has no bounds.
            double x = this.getX();
            double y = this.getY();
            if (PlotMath.isFinite(x) && PlotMath.isFinite(y))
            {
                    // Represent the point's area by a rectangle
                    BoundsRectF rect = new BoundsRectF();
                    // The rectangle is a square of side 2 times pointRadius around the screen
                    // position. For a radius of 4 at screen (100,50) it spans 96 to 104
                    // horizontally and 46 to 54 vertically.
                    float d = view.getPaintConfiguration().pointRadius;
                    rect.left = view.xToPixel(x) - d;
                    rect.right = view.xToPixel(x) + d;
                    rect.top = view.yToPixel(y) - d;
                    rect.bottom = view.yToPixel(y) + d;
                    return rect;
            }
            else
            {
                    // No bounds for non-finite coordinates
                    return null;
            }
    }

    /**
     * Returns the chart which this point belongs to.
     *
     * @return the chart.
     */
    public GraphExpressionParser getChart()
    {
            return chart;
    }

    /**
     * Returns the user-defined text that is displayed at the point.
     *
     * @return the text that is displayed at the point.
     */
    public String getText()
    {
            return text;
    }

    /**
     * Returns the x coordinate that represents the position of the point.
     *
     * @return the x coordinate, represented as an expression.
     */
    public Value getXValue()
    {
            return xValue;
    }

    /**
     * Gets the x value of the point.
     * @return  the x value.
     */
    public double getX()
    {
            // Evaluation errors are logged and turned into NaN, so callers such as the PointSeries
            // constructor never get an exception from here.
            double r;
            try
            {
                    r = xValue.getValue();
            }
            catch (Exception e)
            {
                    AppLog.warnError("MergerAffirmerDisruptor", e);
                    return Double.NaN;
            }
            return r;
    }

    /**
     * Returns the y coordinate that represents the position of the point.
     *
     * @return the y coordinate, represented as an expression.
     */
    public Value getYValue()
    {
            return yValue;
    }

    /**
     * Gets the y value of the point.
     * @return  the y value.
     */
    public double getY()
    {
            double r;
            try
            {
                    r = yValue.getValue();
            }
            catch (Exception e)
            {
                    AppLog.warnError("MergerAffirmerDisruptor", e);
                    return Double.NaN;
            }
            return r;
    }

    /**
     * Changes whether the point's description text is shown.
     *
     * @param doShow if set to true, the associated text is shown in the drawing.
     */
    public void setDrawText(boolean doShow)
    {
            drawText = doShow;
    }

    /**
     * Changes the text property.
     *
     * @param newText the point's text if the user wants to use a custom label or <CODE>null</CODE> if the
     *                default coordinate label shall be used.
     */
    public void setText(String newText)
    {
            text = newText;
    }

    /**
     * Changes the x value the point.
     *
     * @param value the new x value of the point.
     */
    public void setXValue(Value value)
    {
            this.xValue = value;
    }

    /**
     * Changes the y value of the point.
     *
     * @param value the new y value of the point.
     */
    public void setYValue(Value value)
    {
            this.yValue = value;
    }

    @Override
    public int getSize()
    {
            return fillPaint.getColor();
    }

    /**
     * Writes this graph object as an XML node to the given document.
     *
     * @param doc              the XML document the node should be added to.
     * @param graphEl          parent XML element.
     * @param options          the options used for saving.
     */
    @Override
    public void drawOverlay(XmlDocument doc, XmlElement graphEl, SaveOptions options)
    {
            XmlElement expGraphViewView = doc.createElement("point");
            this.saveAttributes(expGraphViewView, options);
            graphEl.appendChild(expGraphViewView);
    }

    @Override
    public String getName()
    {
            String name = super.getName();
            // With no name set, the name falls back to the coordinate expressions in "(x;y)" form,
            // for example "(1;2)".
            if (name == null || name.isEmpty())
            {
                    return "(" + xValue + ";" + yValue + ")";
            }
            else
            {
                    return name;
            }
    }

    @Override
    public DrawPaint getPaint()
    {
            return fillPaint;
    }

    /**
     * Draws the coordinates point to the graphics context.
     *
     * @param view      the plot view that maps world to screen coordinates.
     * @param g         the graphics context, the point shall be drawn to.
     * @param mode      the mode that is used by the program to plot points.
     * @param pos       the current pointer position.
     */
    @Override
    public void draw(PlotView view, Canvas2 g, PlotOptions mode, PointerEvents pos)
    {
            // The point is not active
            if (!this.isActive())
            {
                    return;
            }
            // Create style
            labelPaint.setTextSize(view.getPaintConfiguration().textSize);
            labelPaint.setColor(view.getTheme().getColor());
            // Texts queued in a previous frame are cleared before anything is drawn. A point that
            // is not finite this time therefore shows no old label.
            clearTexts();
            double x, y;
            try
            {
                    // Calculate the position of the point
                    x = xValue.getValue();
                    y = yValue.getValue();
                    if (PlotMath.isFinite(x) && PlotMath.isFinite(y))
                    {
                            int scrX = view.xToPixel(x);
                            int scrY = view.yToPixel(y);
                            // Plot the dot
                            g.drawCircle(scrX, scrY, view.getPaintConfiguration().pointRadius, fillPaint);
                            // Put the label of the point to the draw queue
                            if (drawText)
                            {
                                    // Use default names and parenthesis?
                                    String label = text;
                                    // A null text means the default coordinate label. An empty
                                    // string is treated as a real custom label and is shown as
                                    // empty.
                                    if (text == null)
                                    {
                                            label = "(" + formatNumber(x) + ";" + formatNumber(y) + ")";
                                    }
                                    // The label offset is the point radius truncated to an int.
                                    this.addText(scrX, scrY, label, (int) (view.getPaintConfiguration().pointRadius), labelPaint);
                                    this.drawTexts(view, g);
                            }
                    }
            }
            catch (Exception e)
            {
                    AppLog.debugError("MergerAffirmerDisruptor", e);
                    return;
            }
    }

    @Override
    public String toString()
    {
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("GraphPoint{");
            sBuilder.append("x=");
            sBuilder.append(xValue);
            sBuilder.append(", y=");
            sBuilder.append(yValue);
            // Only drawText is listed beyond the coordinates. Color, text and the paints are left
            // out.
            if (drawText)
            {
                    sBuilder.append(", drawText=true");
            }
            sBuilder.append("}");
            return sBuilder.toString();
    }
}
