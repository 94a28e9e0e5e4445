package dalvovo.plot2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.xml.XmlElement;
import dalvovo.xml.XmlNodeList;
import dalvovo.xml.XmlDocument;
import dalvovo.io5.SaveOptions;
import dalvovo.lines.SlopeInterceptLine;
import dalvovo.charts.PlotSeries;
import dalvovo.charts.Transformer;
import dalvovo.errors.ContextException;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.colors.ColorUtils;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.arrays.DoubleArrays;
import dalvovo.charts.GraphBounds;

/**
 * Plots a set of numerical x and y values in the graph.
 */
public class PointSeries extends PlotSeries implements Transformer
{

    /**
     * The x values of the points.
     */
    public final double xValues[];
    /**
     * The y values of the points.
     */
    public final double yValues[];
    /**
     * Connect the points with a line?
     */
    public boolean connected;
    /**
     * The index of the first point in the children array to be plotted. By default, equal to zero.
     */
    public int plotStart = 0;
    /**
     * The interval at which points shall be plotted. Must be &gt;= 1. By default, equal to 1.
     */
    public int plotStep = 1;
    /**
     * The prefix of the x values that shall be used in description texts.
     */
    public String xPrefix = null;
    /**
     * The prefix of the y values that shall be used in description texts.
     */
    public String yPrefix = null;
    /**
     * The plot points.
     */
    public final List<PlotPoint> points;
    /**
     * The fill color.
     */
    public final DrawPaint fillPaint = PaintFactory.createPaintForId(1);
    /**
     * The stroke color.
     */
    public final DrawPaint strokePaint = PaintFactory.createPaintForId(1);
    /**
     * The label paint.
     */
    public final DrawPaint labelPaint = PaintFactory.createRect();
    /**
     * The label stroke paint.
     */
    public final DrawPaint labelStrokePaint = PaintFactory.createPaintForId(1);
    /**
     * The paths of plot the markers.
     */
    public final DrawPath markerPath = PaintFactory.createPath();
    /**
     * The paths of plot the lines.
     */
    public final DrawPath linePath = PaintFactory.createPath();
    /** Whether to show the points */
    public boolean showPoints = true;
    /** Reference to the owning graph */
    public final GraphExpressionParser chart;

    /**
     * Creates a graph object from an array of points.
     * @param plotter    the expression parser of the graph.
     * @param element    the set of points as an XML document.
     * @throws Exception if the XML document does not contain a well formed set of points.
     */
    public PointSeries(GraphExpressionParser plotter, XmlElement element) throws Exception
    {
            super(element);
            this.chart = plotter;
            this.applyColor(ColorUtils.parseColor(element.getAttribute("color")));
            connected = Boolean.parseBoolean(element.getAttribute("connected"));
            if (element.hasAttribute("showPoints"))
            {
                    showPoints = Boolean.parseBoolean(element.getAttribute("showPoints"));
            }
            // Process the list of point definitions
            XmlNodeList children = element.getElementsByTagName("point");
            points = new ArrayList<PlotPoint>();
            PlotPoint point;
            for (int k = 0; k < children.getLength(); k++)
            {
                    point = new PlotPoint(plotter, children.item(k));
                    points.add(point);
            }
            // The arrays are sized from the parsed points, so an element without point children
            // gives empty arrays, and the min, max and bounds methods then return null.
            xValues = new double[points.size()];
            yValues = new double[points.size()];
            for (int n = 0; n < points.size(); n++)
            {
                    xValues[n] = (points.get(n)).getX();
                    yValues[n] = points.get(n).getY();
            }
            if (element.hasAttribute("xPrefix"))
            {
                    xPrefix = element.getAttribute("xPrefix");
            }
            if (element.hasAttribute("yPrefix"))
            {
                    yPrefix = element.getAttribute("yPrefix");
            }
            if (element.hasAttribute("plotStart"))
            {
                    // Integer.parseInt throws on a malformed value. The value is stored unclamped,
                    // so negative starts or steps below 1 can survive loading. The draw loops
                    // guard against them by their loop conditions.
                    plotStart = Integer.parseInt(element.getAttribute("plotStart"));
            }
            if (element.hasAttribute("plotStep"))
            {
                    plotStep = Integer.parseInt(element.getAttribute("plotStep"));
            }
    }

    /**
     * Creates a set of points from arrays of x- and y-values.
     * @param parent  the expression parser of the graph this series belongs to.
     * @param xData   the x position values of the points to be drawn.
     * @param yData   the y position values of the points to be drawn.
     * @param pColor  the series's color.
     */
    public PointSeries(GraphExpressionParser parent, double xData[], double yData[], int pColor)
    {
            super();
            this.chart = parent;
            this.applyColor(pColor);

            // The caller's arrays are stored without copying, so changes made through them later
            // show up in this series. The points built below stay fixed at the initial values.
            this.xValues = xData;
            this.yValues = yData;
            // Check if the arrays have the same length
            if (xData.length != yData.length)
            {
                    throw new ContextException("The length of x and y values does not match");
            }
            // Generate plot points
            points = new ArrayList<PlotPoint>();
            for (int n = 0; n < xData.length; n++)
            {
                    points.add(new PlotPoint(parent, xData[n], yData[n], pColor));
            }
    }

    /**
     * Only the stroke and fill paints and the label outline take the series color. The label text
     * paint gets its color from the theme while tracing.
     */
    private void applyColor(int pColor) {
            fillPaint.setStyle(DrawPaint.Alignment.FILL);
            fillPaint.setColor(pColor);
            strokePaint.setStyle(DrawPaint.Alignment.STROKE);
            strokePaint.setColor(pColor);
            labelPaint.setTypeface(DrawTypeface.DEFAULT);
            labelStrokePaint.setStyle(DrawPaint.Alignment.STROKE);
            labelStrokePaint.setColor(pColor);
    }

    @Override
    public void saveAttributes(XmlElement element, SaveOptions options)
    {
            super.saveAttributes(element, options);
            element.setBooleanAttribute("connected", connected);
            if (options.isHexColors())
            {
                    // The color written here comes from getSize, which returns the fill paint
                    // color.
                    element.setAttribute("color", ColorUtils.toHexString(this.getSize()));
            }
            else
            {
                    element.setAttribute("color", String.valueOf(this.getSize()));
            }
            if (xPrefix != null)
            {
                    element.setAttribute("xPrefix", xPrefix);
            }
            if (yPrefix != null)
            {
                    element.setAttribute("yPrefix", yPrefix);
            }
            element.setIntAttribute("plotStart", plotStart);
            element.setIntAttribute("plotStep", plotStep);
            element.setBooleanAttribute("showPoints", showPoints);
            // Each point writes its own "point" child element, so the constructor can rebuild the
            // list from getElementsByTagName("point").
            for (PlotPoint pt : points) {
                    pt.drawOverlay(element.getOwnerDocument(), element, options);
            }
    }

    /**
     * Calculates a linear regression line for this series.
     * @return           the calculated linear regression.
     */
    public SlopeInterceptLine fitLine()
    {
            // At least two values are needed for a line. Only xValues are counted, so the two
            // arrays are assumed to have equal length.
            if (this.getValueCount() < 2)
            {
                    return null;
            }
            // Determine the sums of the values
            double sumX = DoubleArrays.sum(xValues);
            double sumY = DoubleArrays.sum(yValues);
            double sumXX = 0;
            for (double x: xValues)
            {
                    sumXX += x * x;
            }
            int nPoints = xValues.length;
            double sumXY = 0;
            for (int i = 0; i < nPoints; i++)
            {
                    sumXY += xValues[i] * yValues[i];
            }
            // Calculate the least-squares linear regression
            double denominator = sumXX * nPoints - sumX * sumX;
            if (denominator == 0)
            {
                    return null;
            }
            else
            {
                    // Get slope and intercept
                    double a = (sumXY * nPoints - sumX * sumY) / denominator;
                    double b = (sumY - sumX * a) / nPoints;
                    return new SlopeInterceptLine(a, b, getSize());
            }
    }

    public final String formatPoint(double badX, double badY)
    {
            // Format the values
            String sValX = formatNumber(badX);
            String sValY = formatNumber(badY);
            StringBuilder mTag = new StringBuilder(20);
            mTag.append("(");
            // Prepend prefix?
            if (this.xPrefix != null && !this.xPrefix.isEmpty())
            {
                    mTag.append(this.xPrefix);
                    mTag.append("=");
            }
            mTag.append(sValX);
            mTag.append(";");
            if (this.yPrefix != null && !this.yPrefix.isEmpty())
            {
                    mTag.append(this.yPrefix);
                    mTag.append("=");
            }
            mTag.append(sValY);
            mTag.append(")");
            return mTag.toString();
    }

    public int getPointCount()
    {
            return points.size();
    }

    public GraphBounds computeBounds(double fracW, double fracH)
    {
            // Fractions outside 0..1 give no bounds at all rather than being clamped, so callers
            // must handle a null result.
            if (fracW < 0 || fracH < 0 || fracW > 1 || fracH > 1)
            {
                    return null;
            }
            Double xMin = getMinX();
            Double xMax = getMaxX();
            Double yMin = getMinY();
            Double yMax = getMaxY();
            // Any empty coordinate array makes all four extremes null, so an empty series never
            // yields bounds.
            if (xMin == null || xMax == null || yMin == null || yMax == null)
            {
                    return null;
            }
            // Extend the range by the indicated fractions
            double deltaX = Math.abs(xMax - xMin);
            double deltaY = Math.abs(yMax - yMin);
            double dW = deltaX * fracW;
            double dH = deltaY * fracH;
            return new GraphBounds(xMin - dW, xMax + dW, yMin - dH, yMax + dH);
    }

    /**
     * Gets the index of the first point in the children list to be plotted.
     * @return   the index of the first point to be plotted.
     * The default value is zero.
     */
    public int getPlotStart()
    {
            // The field is public and can be set negative directly. The getter clamps it at read
            // time, but the draw loops read the field itself.
            int start = this.plotStart;
            if (start < 0)
            {
                    start = 0;
            }
            return start;
    }

    /**
     * Gets the interval of points in the children list that shall be plotted.
     * @return   the interval.
     * The default value is 1.
     */
    public int getPlotStep()
    {
            // A step below 1 would make the loop stall or move backwards, so the getter reports at
            // least 1.
            int dI = this.plotStep;
            if (dI < 1)
            {
                    dI = 1;
            }
            return dI;
    }

    public PlotPoint getPoint(int index)
    {
            if (index >= 0 && index < points.size())
            {
                    return points.get(index);
            }
            else
            {
                    return null;
            }
    }

    /**
     * Gets the prefix of the x values that shall be used in description texts.
     * @return   the x values' prefix.
     */
    public String getXPrefix()
    {
            return xPrefix;
    }

    /**
     * Gets the x values of the points in this series.
     * @return      the x values of the points.
     */
    public double[] getXValues()
    {
            return xValues;
    }

    /**
     * Gets the prefix of the y values that shall be used in description texts.
     * @return   the y values' prefix.
     */
    public String getYPrefix()
    {
            return yPrefix;
    }

    /**
     * Gives the y values of the points in this series.
     * @return      the y values of the points.
     */
    public double[] getYValues()
    {
            return yValues;
    }

    public boolean isSelected()
    {
            return false;
    }

    /**
     * Gets the maximum x coordinate found in this object.
     * @return   the maximum x coordinate; <CODE>null</CODE>, if this
     *           object does not contain any x values.
     */
    public Double getMaxX()
    {
            if (xValues.length == 0)
            {
                    return null;
            }
            double currMax = xValues[0];
            for (double c: xValues)
            {
                    currMax = Math.max(c, currMax);
            }
            return Double.valueOf(currMax);
    }

    /**
     * Gets the maximum y coordinate found in this object.
     * @return   the maximum y coordinate; <CODE>null</CODE>, if this
     *           object does not contain any y values.
     */
    public Double getMaxY()
    {
            if (yValues.length == 0)
            {
                    return null;
            }
            double currMax = yValues[0];
            for (double c: yValues)
            {
                    currMax = Math.max(c, currMax);
            }
            return Double.valueOf(currMax);
    }

    /**
     * Gets the minimum x coordinate found in this object.
     * @return   the minimum x coordinate; <CODE>null</CODE>, if this
     *           object does not contain any x values.
     */
    public Double getMinX()
    {
            if (xValues.length == 0)
            {
                    return null;
            }
            double currMin = xValues[0];
            for (double c: xValues)
            {
                    currMin = Math.min(c, currMin);
            }
            return Double.valueOf(currMin);
    }

    /**
     * Gets the minimum y coordinate found in this object.
     * @return   the minimum y coordinate; <CODE>null</CODE>, if this
     *           object does not contain any y values.
     */
    public Double getMinY()
    {
            if (yValues.length == 0)
            {
                    return null;
            }
            double currMin = yValues[0];
            for (double c: yValues)
            {
                    currMin = Math.min(c, currMin);
            }
            return Double.valueOf(currMin);
    }

    public int getValueCount()
    {
            return xValues.length;
    }

    public void setConnected(boolean nConnected)
    {
            this.connected = nConnected;
    }

    /**
     * Sets the index of the first point in the point list to be plotted.
     * @param value   the index of the first point in the point list.
     */
    public void setPlotStart(int value)
    {
            plotStart = Math.max(value, 0);
    }

    /**
     * Sets the plotting interval of this series. If this value is set to &gt;1, only
     * every dI-th point will be plotted.
     * @param value      the plotting interval.
     */
    public void setPlotStep(int value)
    {
            this.plotStep = Math.max(value, 1);
    }

    @Override
    public int getSize()
    {
            return fillPaint.getColor();
    }

    public void setXPrefix(String value)
    {
            this.xPrefix = value;
    }

    public void setYPrefix(String value)
    {
            this.yPrefix = value;
    }

    /**
     * labelStrokePaint keeps its old color here, so the tracing circles keep the original series
     * color.
     */
    @Override
    public void setColor(int dColor)
    {
            strokePaint.setColor(dColor);
            fillPaint.setColor(dColor);
            this.refresh();
    }

    @Override
    public void drawOverlay(XmlDocument<?> doc, XmlElement graphEl, SaveOptions options)
    {
            // A series whose arrays differ in length is left out of the saved document entirely.
            if (xValues.length != yValues.length)
            {
                    return;
            }
            XmlElement pointsEl = doc.createElement("points");
            this.saveAttributes(pointsEl, options);
            graphEl.appendChild(pointsEl);
    }

    @Override
    public GraphBounds transform(GraphBounds old)
    {
            // Fewer than two points give no bounds here, although computeBounds itself would
            // accept a single point.
            if (xValues.length < 2)
            {
                    return null;
            }
            // Only the x and y margins differ. Both are applied symmetrically by computeBounds,
            // despite the "right" and "top" in the names.
            final double ADD_BOUNDS_X_RIGHT = 0.1;
            final double ADD_BOUNDS_Y_TOP = 0.17;
            GraphBounds bounds = this.computeBounds(ADD_BOUNDS_X_RIGHT, ADD_BOUNDS_Y_TOP);
            return bounds;
    }

    @Override
    public DrawPaint getPaint()
    {
            return fillPaint;
    }

    @Override
    public void draw(PlotView view, Canvas2 g, PlotOptions mode, PointerEvents currentPos)
    {
            if (!this.isActive())
            {
                    return;
            }
            strokePaint.setStrokeWidth(view.getPaintConfiguration().lineWidth);
            labelPaint.setTextSize(view.getPaintConfiguration().textSize);
            labelStrokePaint.setStrokeWidth(view.getPaintConfiguration().lineWidth);
            // Markers are sized from the stroke width, not from the point radius the PlotPoint
            // class uses.
            float pointSize = view.getPaintConfiguration().lineWidth * 1.5f;
            if (this.isSelected())
            {
                    // Plot tracing?
                    if (mode == PlotOptions.TRACING && currentPos != null)
                    {
                            clearTexts();
                            labelPaint.setColor(view.getTheme().getColor());
                            if (xValues.length == yValues.length)
                            {
                                    // Scan through the data points and plot those, which lie within the snap
                                    // radius.
                                    for (int n = plotStart; n >= 0 && plotStep >= 1 && n < xValues.length; n += plotStep)
                                    {
                                            int dScrX = view.xToPixel(xValues[n]);
                                            int dScrY = view.yToPixel(yValues[n]);
                                            if (!(Math.abs(dScrX - currentPos.getX()) <= pointSize))
                                            {
                                                continue;
                                            }
                                            String fLabel = formatPoint(xValues[n], yValues[n]);
                                            // The highlight circle lies just outside the marker,
                                            // and the label threshold adds three times the view
                                            // scale beyond that.
                                            float a = pointSize + labelStrokePaint.getStrokeWidth() * 1.5f;
                                            float snapTh = a + view.getPaintConfiguration().scale * 3.0f;
                                            this.addText(dScrX, dScrY, fLabel, snapTh, labelPaint);
                                            this.drawCircle(view, g, dScrX, dScrY, a, labelStrokePaint);
                                    }
                            }
                            drawTexts(view, g);
                    }
            }
            else
            {
                    // Plot each of the contained points
                    if (xValues.length == yValues.length)
                    {
                            markerPath.reset();
                            linePath.reset();
                            boolean isFirst = true;
                            // Because n starts at plotStart, a negative start or a step below 1
                            // ends the loop at once and nothing is drawn.
                            for (int n = plotStart; n >= 0 && plotStep >= 1 && n < xValues.length; n += plotStep)
                            {
                                    int dScrX = view.xToPixel(xValues[n]);
                                    int dScrY = view.yToPixel(yValues[n]);
                                    // The first plotted point only moves the line path, so the
                                    // line starts there and not from the origin.
                                    if (connected)
                                    {
                                            if (isFirst)
                                            {
                                                    linePath.moveTo(dScrX, dScrY);
                                                    isFirst = false;
                                            }
                                            else
                                            {
                                                    linePath.lineTo(dScrX, dScrY);
                                            }
                                    }
                                    if (showPoints)
                                    {
                                            markerPath.addCircle(dScrX, dScrY, pointSize, DrawPath.PathDirection.CW);
                                    }
                            }
                            // Both paths are drawn even when empty. The lines are drawn first so
                            // the markers end up above them.
                            g.drawPath(linePath, strokePaint);
                            g.drawPath(markerPath, fillPaint);
                    }
            }
    }

    @Override
    public String toString()
    {
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("GraphPoints{xValues=");
            sBuilder.append(Arrays.toString(xValues));
            sBuilder.append(", yValues=");
            sBuilder.append(Arrays.toString(yValues));
            sBuilder.append(", connected=");
            sBuilder.append(connected);
            sBuilder.append(", color=#");
            sBuilder.append(Integer.toHexString(this.getSize()));
            sBuilder.append(", active=");
            sBuilder.append(this.isActive());
            sBuilder.append(", plotStart=");
            sBuilder.append(getPlotStart());
            sBuilder.append(", plotStep=");
            sBuilder.append(getPlotStep());
            if (xPrefix != null)
            {
                sBuilder.append(", xPrefix=");
                sBuilder.append(getXPrefix());
            }
            if (yPrefix != null)
            {
                sBuilder.append(", yPrefix=");
                sBuilder.append(getYPrefix());
            }
            sBuilder.append("}");
            return sBuilder.toString();
    }
}
