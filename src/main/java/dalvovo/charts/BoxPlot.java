/*
 * Draws one horizontal box plot for weighted data inside a fixed vertical band between topY and
 * bottomY, and saves or restores it as XML attributes. Each constructor builds a DescriptiveStats
 * once from the values and frequencies. drawBoxPlot and drawTracing read quartiles, median, fences
 * and whiskers from it on every draw. draw picks one of those two paths and wraps it between
 * clearTexts and drawTexts, so queued labels are reset and then rendered. transform suggests an x
 * window padded around the data.
 */
package dalvovo.charts;

import java.util.Arrays;
import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.plot2.PointShape;
import androidx.core.util.Pair;
import dalvovo.graph.DescriptiveStats;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.arrays.DoubleArrays;

/**
 * Box plot series.
 */
public class BoxPlot extends PlotSeries implements Transformer {

    /**
     * Reused for the median line, whiskers and end ticks; drawBoxPlot resets it before each
     * redraw.
     */
    public final DrawPath path;
    public DrawPaint strokePaint;
    public DrawPaint fillPaint;
    public DrawPaint textPaint;
    public boolean drawOutliers;
    public final double topY;
    public final double bottomY;
    /**
     * Parallel to frequencies: entry i is weighted by frequencies[i]. getValues hands out this
     * array itself, so edits through it change outlier drawing, transform and saved output.
     */
    public final double[] values;
    public double[] frequencies;
    /**
     * Built once in the constructor from the data given there.
     */
    public final DescriptiveStats distribution;

    public BoxPlot(XmlElement xmlElement) {
        super(xmlElement);
        this.path = PaintFactory.createPath();
        this.drawOutliers = false;
        // A malformed number in any attribute makes parseDouble or parseInt throw and aborts
        // construction.
        this.topY = Double.parseDouble(xmlElement.getAttribute("topY"));
        this.bottomY = Double.parseDouble(xmlElement.getAttribute("bottomY"));
        setColor2(Integer.parseInt(xmlElement.getAttribute("color")));
        
        // Both lists are ';'-separated in the format saveAttributes writes, e.g. "1.0;2.5;4.0".
        String[] valueStrings = xmlElement.getAttribute("value").split(";");
        String[] freqStrings = xmlElement.getAttribute("freq").split(";");
        
        // Lists of different lengths are rejected before any array is filled.
        if (freqStrings.length != valueStrings.length || freqStrings.length == 0) {
            throw new IllegalStateException();
        }
        
        int size = valueStrings.length;
        this.values = new double[size];
        this.frequencies = new double[size];
        
        for (int i = 0; i < size; i++) {
            this.values[i] = Double.parseDouble(valueStrings[i]);
            this.frequencies[i] = Double.parseDouble(freqStrings[i]);
        }
        
        this.distribution = new DescriptiveStats(values, frequencies);
        
        // If the attribute is absent, drawOutliers stays false, which matches saveAttributes
        // writing it only when true.
        if (xmlElement.hasAttribute("drawOutliers")) {
            this.drawOutliers = Boolean.parseBoolean(xmlElement.getAttribute("drawOutliers"));
        }
    }

    public BoxPlot(double[] values, int color, double topY, double bottomY) {
        // Gives every value weight 1.0, so {3, 5, 9} counts as three equally weighted points.
        this(values, DoubleArrays.filled(1.0, values.length), color, topY, bottomY);
    }

    public BoxPlot(double[] values, double[] frequencies, int color, double topY, double bottomY) {
        this.path = PaintFactory.createPath();
        this.drawOutliers = false;
        // values is cloned but frequencies is stored as passed, so the caller's frequencies array
        // stays shared with this series.
        this.values = values.clone();
        this.topY = topY;
        this.bottomY = bottomY;
        this.frequencies = frequencies;
        this.distribution = new DescriptiveStats(values, frequencies);
        setColor2(color);
    }

    /**
     * Trims 15% padding off each end of the span from top down to bottom, splits the rest into six
     * equal slots and returns the start and end of slot index, measured downward from top.
     * Example: top 10, bottom 0, index 0 gives range 10, padding 1.5 and slot width 7/6 ≈ 1.167.
     * Start is 8.5 and end is 10 − (1.5 + 1.167 − 0.389) ≈ 7.722, so each pair covers two thirds
     * of its slot and start lies above end.
     */
    public static Pair<Double, Double> computeOffsets(double top, double bottom, int index) {
        double range = top - bottom;
        double padding = range * 0.15;
        double boxWidth = (range - padding - padding) / 6.0;
        Double startX = top - (padding + (index * boxWidth));
        Double endX = top - (padding + (boxWidth * (index + 1)) - (boxWidth / 3.0));
        return new Pair<>(startX, endX);
    }

    /**
     * The stroke paint draws the box, whiskers and outlier markers and supplies getSize. The fill
     * paint draws the tracing dot. The text paint only gets a size, in drawTracing.
     */
    private void setColor2(int color) {
        this.strokePaint = PaintFactory.createPaint();
        this.strokePaint.setColor(color);
        this.strokePaint.setStyle(DrawPaint.Alignment.STROKE);
        
        this.fillPaint = PaintFactory.createPaintForId(1);
        this.fillPaint.setColor(color);
        this.fillPaint.setStyle(DrawPaint.Alignment.FILL);
        
        this.textPaint = PaintFactory.createPaintForId(1);
    }

    @Override
    public void saveAttributes(XmlElement xmlElement, SaveOptions options) {
        super.saveAttributes(xmlElement, options);
        
        StringBuilder values = new StringBuilder();
        StringBuilder frequencies = new StringBuilder();
        
        // Separators go between entries only, so values 1.0 and 2.0 give "1.0;2.0", which the XML
        // constructor splits back into two entries.
        for (int i = 0; i < this.values.length; i++) {
            values.append(this.values[i]);
            frequencies.append(this.frequencies[i]);
            if (i != this.values.length - 1) {
                values.append(";");
                frequencies.append(";");
            }
        }
        
        xmlElement.setAttribute("value", values.toString());
        xmlElement.setAttribute("freq", frequencies.toString());
        // getSize returns the stroke paint's color, which the XML constructor passes back to
        // setColor2.
        xmlElement.setAttribute("color", String.valueOf(getSize()));
        xmlElement.setAttribute("topY", String.valueOf(this.topY));
        xmlElement.setAttribute("bottomY", String.valueOf(this.bottomY));
        
        if (drawOutliers) {
            xmlElement.setAttribute("drawOutliers", String.valueOf(drawOutliers));
        }
    }

    public final void drawBoxPlot(PlotView plotView, Canvas2 canvas) {
        // Without outliers the whisker ends are the data minimum and maximum; with outliers they come
        // from the whisker statistics.
        double q1 = this.distribution.getLowerQuartile();
        double median = this.distribution.getMedian();
        double q3 = this.distribution.getUpperQuartile();
        double min = DoubleArrays.min(this.values);
        double max = DoubleArrays.max(this.values);
        // Fences are read even when outliers are off because the outlier loop below needs them.
        Pair<Double, Double> fences = this.distribution.getFences();
        
        if (this.drawOutliers) {
            max = this.distribution.getMaxWhisker();
            min = this.distribution.getMinWhisker();
        }
        
        // If any of the five statistics is NaN or infinite, nothing is drawn for this frame.
        if (PlotMath.isFinite(max) && PlotMath.isFinite(min) &&
            PlotMath.isFinite(q1) && PlotMath.isFinite(median) && PlotMath.isFinite(q3)) {
            
            int minX = plotView.xToPixel(min);
            int maxX = plotView.xToPixel(max);
            int topPixelY = plotView.yToPixel(this.topY);
            int q1X = plotView.xToPixel(q1);
            int q3X = plotView.xToPixel(q3);
            int centerPixelY = plotView.yToPixel((this.topY + this.bottomY) / 2.0);
            int bottomPixelY = plotView.yToPixel(this.bottomY);
            int medianX = plotView.xToPixel(median);
            
            float left = q1X;
            float right = q3X;
            float top = topPixelY;
            float bottom = bottomPixelY;
            
            // The box spans Q1 to Q3 horizontally and the whole band from topY to bottomY
            // vertically.
            canvas.drawRect(left, bottom, right, top, this.strokePaint);
            
            this.path.reset();
            this.path.moveTo(medianX, bottom);
            this.path.lineTo(medianX, top);
            this.path.moveTo(minX, centerPixelY);
            this.path.lineTo(q1X, centerPixelY);
            this.path.moveTo(q3X, centerPixelY);
            this.path.lineTo(maxX, centerPixelY);
            
            // Each end tick reaches one sixth of the band's pixel height above and below the
            // center line. For a band from pixel 100 to 160 that is 10 pixels each way, a third of
            // the box height in total.
            float tickHeight = (bottomPixelY - topPixelY) / 6.0f;
            this.path.moveTo(minX, centerPixelY - tickHeight);
            this.path.lineTo(minX, centerPixelY + tickHeight);
            this.path.moveTo(maxX, centerPixelY - tickHeight);
            this.path.lineTo(maxX, centerPixelY + tickHeight);
            
            canvas.drawPath(this.path, this.strokePaint);
            
            if (this.drawOutliers) {
                float pointSize = plotView.getPaintConfiguration().pointRadius;
                for (double value : this.values) {
                    // Only values strictly outside the fences get a plus marker, drawn on the
                    // center line.
                    if (value < fences.first || value > fences.second) {
                        drawMarker(canvas, pointSize, plotView.xToPixel(value), centerPixelY,
                                plotView.getWidth(), plotView.getHeight(), this.strokePaint, PointShape.PLUS);
                    }
                }
            }
        }
    }

    /**
     * Draws tracing feedback only when the option is TRACING and a pointer event is present. A
     * pointer inside the minX to maxX pixel range gets a filled dot and five labeled values. The
     * first feature within pointRadius pixels of the pointer then gets a text label on the center
     * line, checked in the order Q1, Q3, minX, maxX, median, whiskers and finally outlier data
     * values.
     */
    public final void drawTracing(PlotView plotView, Canvas2 canvas2, PlotOptions option, PointerEvents event) {
        if (option == PlotOptions.TRACING && event != null) {
            this.textPaint.setTextSize(plotView.getPaintConfiguration().textSize);
            
            double q1 = this.distribution.getLowerQuartile();
            double median = this.distribution.getMedian();
            double q3 = this.distribution.getUpperQuartile();
            double min = this.distribution.getSum();
            double max = this.distribution.getMean();
            Pair<Double, Double> fences = this.distribution.getFences();
            double lowerWhisker = this.distribution.getMinWhisker();
            double upperWhisker = this.distribution.getMaxWhisker();
            
            int minX = plotView.xToPixel(min);
            int maxX = plotView.xToPixel(max);
            int q1X = plotView.xToPixel(q1);
            int q3X = plotView.xToPixel(q3);
            int centerY = plotView.yToPixel((this.topY + this.bottomY) / 2.0);
            int medianX = plotView.xToPixel(median);
            int lowerWhiskerX = plotView.xToPixel(lowerWhisker);
            int upperWhiskerX = plotView.xToPixel(upperWhisker);
            float eventX = event.getX();
            
            if (minX <= eventX && eventX <= maxX) {
                drawCircle(plotView, canvas2, eventX, centerY, plotView.getPaintConfiguration().pointRadius, this.fillPaint);
                plotView.drawEquation("minX", min, 6, getSize());
                plotView.drawEquation("maxX", max, 6, getSize());
                plotView.drawEquation("Q1", q1, 6, getSize());
                plotView.drawEquation("median", median, 6, getSize());
                plotView.drawEquation("Q3", q3, 6, getSize());
            }
            
            float tolerance = plotView.getPaintConfiguration().pointRadius;
            String text = null;
            Double value = null;
            
            // Order matters when features lie within tolerance of each other: an earlier match
            // hides later ones, so a median drawn close to Q1 is labeled as Q1.
            if (Math.abs(q1X - eventX) < tolerance) {
                text = "Q1=";
                value = q1;
            } else if (Math.abs(q3X - eventX) < tolerance) {
                text = "Q3=";
                value = q3;
            } else if (Math.abs(minX - eventX) < tolerance) {
                text = "minX=";
                value = min;
            } else if (Math.abs(maxX - eventX) < tolerance) {
                text = "maxX=";
                value = max;
            } else if (Math.abs(medianX - eventX) < tolerance) {
                text = "median=";
                value = median;
            } else if (Math.abs(lowerWhiskerX - eventX) < tolerance) {
                text = "x=";
                value = lowerWhisker;
            } else if (Math.abs(upperWhiskerX - eventX) < tolerance) {
                text = "x=";
                value = upperWhisker;
            } else {
                // Only finite values outside the fences are candidates, and the first match in
                // array order wins.
                for (double dataValue : this.values) {
                    if (PlotMath.isFinite(dataValue) && (dataValue < fences.first || dataValue > fences.second)) {
                        int pixelX = plotView.xToPixel(dataValue);
                        if (Math.abs(pixelX - eventX) <= tolerance) {
                            text = "x=";
                            value = dataValue;
                            break;
                        }
                    }
                }
            }
            
            if (text != null) {
                float pixelX = plotView.xToPixel(value);
                if (Math.abs(pixelX - eventX) <= tolerance) {
                    // The label sits at the matched feature's pixel x rather than at the pointer;
                    // formatNumber supplies the value text.
                    addText(pixelX, centerY, text + formatNumber(value), 4.0f * tolerance, this.textPaint);
                }
            }
        }
    }

    public double getBottomY() {
        return this.bottomY;
    }

    public double[] getFrequencies() {
        return this.frequencies;
    }

    public double getTopY() {
        return this.topY;
    }

    public double[] getValues() {
        // Returns the internal array, not a copy.
        return this.values;
    }

    public boolean isTracing() {
        return false;
    }

    public void setDrawOutliers(boolean draw) {
        this.drawOutliers = draw;
    }

    @Override
    public int getSize() {
        // Returns the stroke paint's color; saveAttributes and toString both use it as the series
        // color.
        return this.strokePaint.getColor();
    }

    @Override
    public void drawOverlay(XmlDocument xmlDocument, XmlElement xmlElement, SaveOptions options) {
        XmlElement element = xmlDocument.createElement("boxplot");
        // The child element receives the same attributes that the XML constructor reads.
        saveAttributes(element, options);
        xmlElement.appendChild(element);
    }

    @Override
    public String getName() {
        String name = super.getName();
        if (name == null || name.isEmpty()) {
            return "Box plot";
        }
        return name;
    }

    @Override
    public GraphBounds transform(GraphBounds graphBounds) {
        // With fewer than two values, no window is suggested.
        if (this.values.length < 2) {
            return null;
        }
        
        double min = DoubleArrays.min(this.values);
        double max = DoubleArrays.max(this.values);
        // Pads each side by 10% of the data span, so values from 2 to 12 give the x window 1 to
        // 13. The y bounds pass through unchanged, and equal values give zero padding.
        double padding = Math.abs(max - min) * 0.1;
        
        return new GraphBounds(min - padding, max + padding, graphBounds.getMinY(), graphBounds.getMaxY());
    }

    @Override
    public DrawPaint getPaint() {
        return this.strokePaint;
    }

    @Override
    public void draw(PlotView plotView, Canvas2 canvas2, PlotOptions option, PointerEvents event) {
        // Skips inactive series, views with no size and empty data.
        if (isActive() && plotView.getWidth() > 0 && plotView.getHeight() > 0 && this.values.length != 0) {
            this.strokePaint.setStrokeWidth(plotView.getPaintConfiguration().lineWidth);
            // Widths are read from the view's paint configuration on each draw, so configuration
            // changes apply on the next frame.
            this.fillPaint.setStrokeWidth(plotView.getPaintConfiguration().pointRadius);
            
            // Any exception inside the block is caught and discarded, which also skips drawTexts
            // for that frame.
            try {
                // Labels queued by an earlier frame are cleared before the chosen path queues new
                // ones.
                clearTexts();
                if (isTracing() && option == PlotOptions.TRACING) {
                    drawTracing(plotView, canvas2, option, event);
                } else {
                    drawBoxPlot(plotView, canvas2);
                }
                drawTexts(plotView, canvas2);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public String toString() {
        // Prints the color in hex and includes drawOutliers only when it is true.
        return "BoxPlot{" +
                "values=" + Arrays.toString(this.values) +
                ", frequencies=" + Arrays.toString(this.frequencies) +
                (this.drawOutliers ? ", drawOutliers=true" : "") +
                ", color=#" + Integer.toHexString(getSize()) +
                ", active=" + isActive() +
                ", topY=" + this.topY +
                ", bottomY=" + this.bottomY +
                '}';
    }
}
