/*
 * Turns weighted samples into a bar histogram whose bins have a fixed width, scale. Samples are
 * kept sorted by value. On each draw, computeBins lays bins across the view's x range and adds
 * each sample's frequency to the bin containing its value, and draw paints every non-empty bin as
 * a bar rising from zero. transform runs the same binning over given bounds to suggest a window
 * tall enough for the largest bar. Samples, scale and color round-trip through ';'-joined XML
 * attributes.
 */
package dalvovo.charts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import dalvovo.io5.SaveOptions;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.errors.BaseAppException;
import dalvovo.plot4.Updatable;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.util3.AppLog;

/**
 * Histogram implementation.
 */
public class Histogram extends PlotSeries implements Transformer {

    /**
     * Upper limit for range divided by scale, checked by computeBins; it is static and not final,
     * so a change applies to every histogram.
     */
    public static int MAX_BINS = 150;
    /**
     * Sorted ascending by value by each constructor through sortPairs.
     */
    public final List<Sample> pairs;
    /**
     * Bin width in x units; checkScale rejects zero and negative values in every constructor.
     */
    public final double scale;
    public DrawPaint paint;
    /**
     * Orders samples by value; transform also uses it to find the smallest and largest value.
     */
    public final Comparator<Sample> byValue = Comparator.comparingDouble(ts -> ts.value);

    public Histogram(List<Sample> points, double scale, int color) {
        checkScale(scale);
        // Copies the list so sorting does not reorder the caller's list.
        this.pairs = new ArrayList<>(points);
        sortPairs(this.pairs);
        this.scale = scale;
        setColor3(color);
    }

    public Histogram(XmlElement xmlElement) {
        super(xmlElement);
        setColor3(Integer.parseInt(xmlElement.getAttribute("color")));
        this.scale = Double.parseDouble(xmlElement.getAttribute("scale"));
        checkScale(this.scale);
        
        String values = xmlElement.getAttribute("value");
        String frequencies = xmlElement.getAttribute("freq");
        // An empty attribute splits into one empty string, which parseDouble rejects, so an
        // element with no samples fails to load.
        String[] valueArray = values.split(";");
        String[] freqArray = frequencies.split(";");
        
        if (valueArray.length != freqArray.length) {
            throw new IllegalArgumentException("values.length != frequencies.length");
        }
        
        this.pairs = new ArrayList<>(valueArray.length);
        for (int i = 0; i < valueArray.length; i++) {
            double value = Double.parseDouble(valueArray[i]);
            double freq = Double.parseDouble(freqArray[i]);
            this.pairs.add(new Sample(value, freq));
        }
        sortPairs(this.pairs);
    }

    public Histogram(double[] values, double[] frequencies, double scale, int color) {
        if (values.length != frequencies.length) {
            throw new IllegalArgumentException("values.length != frequencies.length");
        }
        
        checkScale(scale);
        this.pairs = new ArrayList<>(values.length);
        
        for (int i = 0; i < values.length; i++) {
            this.pairs.add(new Sample(values[i], frequencies[i]));
        }
        sortPairs(this.pairs);
        this.scale = scale;
        setColor3(color);
    }

    public static void checkScale(double scale) {
        // Comparisons with NaN are false, so a NaN scale passes both checks.
        if (scale == 0.0) {
            throw new BaseAppException("Histogram cannot take zero scale");
        }
        if (scale < 0.0) {
            throw new BaseAppException("Histogram cannot take negative scale");
        }
    }

    private void setColor3(int color) {
        this.paint = PaintFactory.createPaint();
        this.paint.setColor(color);
    }

    @Override
    public void saveAttributes(XmlElement xmlElement, SaveOptions options) {
        super.saveAttributes(xmlElement, options);
        
        StringBuilder values = new StringBuilder();
        StringBuilder frequencies = new StringBuilder();
        
        // Pairs are written in sorted order, joined by ';' with no trailing separator, e.g.
        // "1.0;2.0" and "3.0;1.0".
        for (int i = 0; i < this.pairs.size(); i++) {
            Sample sample = this.pairs.get(i);
            values.append(sample.value);
            frequencies.append(sample.frequency);
            
            if (i != this.pairs.size() - 1) {
                values.append(";");
                frequencies.append(";");
            }
        }
        
        xmlElement.setAttribute("value", values.toString());
        xmlElement.setAttribute("freq", frequencies.toString());
        xmlElement.setAttribute("scale", String.valueOf(this.scale));
        // getSize returns the paint color, which the XML constructor reads back.
        xmlElement.setAttribute("color", String.valueOf(getSize()));
    }

    public List<Bin> computeBins(double startX, double stopX) throws Exception {
        // Rejects ranges that need more than MAX_BINS bins: 0 to 200 with scale 1 gives 200 > 150
        // and throws, while scale 2 gives 100 and proceeds.
        if (Math.abs(stopX - startX) / this.scale > MAX_BINS) {
            throw new BaseAppException("Histogram size is too big. MAX = " + MAX_BINS);
        }
        
        ArrayList<Bin> bins = new ArrayList<>(this.pairs.size());
        // Bins start at startX and step by scale while x ≤ stopX, so 0 to 10 with scale 0.5 yields
        // 21 bins, the last being [10, 10.5). A stopX below startX yields no bins. Because x grows
        // by repeated floating-point addition, rounding decides whether a bin starting exactly at
        // stopX is created.
        for (double x = startX; x <= stopX; x += this.scale) {
            bins.add(new Bin(x, x + this.scale));
        }
        
        // Every sample is tested against every bin. Bins are half-open and adjacent, so a value
        // lands in at most one, and values outside the range are left out.
        for (Sample sample : this.pairs) {
            for (Bin bin : bins) {
                if (bin.contains(sample.value)) {
                    bin.setFrequency(bin.getFrequency() + sample.frequency);
                }
            }
        }
        return bins;
    }

    public double getScale() {
        return this.scale;
    }

    public List<Sample> getPairs() {
        return this.pairs;
    }

    public final void sortPairs(List<Sample> sampleList) {
        sampleList.sort(this.byValue);
    }

    @Override
    public int getSize() {
        return this.paint.getColor();
    }

    @Override
    public void drawOverlay(XmlDocument xmlDocument, XmlElement xmlElement, SaveOptions options) {
        XmlElement element = xmlDocument.createElement("histogram");
        saveAttributes(element, options);
        xmlElement.appendChild(element);
    }

    @Override
    public GraphBounds transform(GraphBounds bounds) {
        // Fewer than two samples suggests no window.
        if (this.pairs.size() < 2) {
            return null;
        }
        
        List<Bin> bins;
        try {
            // Binning uses the incoming bounds' x range, so the tallest bar is measured only among
            // bins in that window. A range too wide for MAX_BINS is logged and yields null.
            bins = computeBins(bounds.getMinX(), bounds.getMaxX());
        } catch (Exception e) {
            AppLog.debugError("ExchangerRadioPartitionerCodecClosure", e);
            return null;
        }
        
        if (bins.isEmpty()) {
            return null;
        }
        
        double maxFreq = bins.get(0).getFrequency();
        for (Bin bin : bins) {
            maxFreq = Math.max(bin.getFrequency(), maxFreq);
        }
        
        // The x range runs from the smallest sample value to the largest plus one bin width, so
        // the last bar fits. The y range adds 5 below zero and 5 above the tallest bar. Example:
        // values 1 and 3, scale 1 and a tallest bin of 4 give (1, 4, −5, 9).
        double minX = Collections.min(this.pairs, this.byValue).value;
        double maxX = Collections.max(this.pairs, this.byValue).value + this.scale;
        return new GraphBounds(minX, maxX, -5.0, maxFreq + 5.0);
    }

    @Override
    public DrawPaint getPaint() {
        return this.paint;
    }

    @Override
    public void draw(PlotView plotView, Canvas2 canvas2, PlotOptions option, PointerEvents event) {
        // Nothing is drawn for inactive or empty histograms; a binning failure is logged and the
        // frame is skipped.
        if (isActive() && this.pairs.size() != 0) {
            List<Bin> bins;
            try {
                bins = computeBins(plotView.getMinX(), plotView.getMaxX());
            } catch (Exception e) {
                AppLog.warnError("ExchangerRadioPartitionerCodecClosure", e);
                return;
            }
            
            for (Bin bin : bins) {
                double frequency = bin.getFrequency();
                double startX = bin.getStart();
                double stopX = bin.getStop();
                
                // Empty bins are skipped; each bar spans its bin's x interval from y = 0 up to the
                // bin's total frequency.
                if (frequency > 0.0) {
                    int x1 = plotView.xToPixel(startX);
                    int x2 = plotView.xToPixel(stopX);
                    int y1 = plotView.yToPixel(frequency);
                    int y2 = plotView.yToPixel(0.0);
                    
                    // Plain histograms draw a translucent fill at alpha 150, then an opaque
                    // outline with the configured line width. This leaves the paint in stroke
                    // style at alpha 255, which is what getPaint callers then see.
                    if (!(this instanceof Updatable)) {
                        this.paint.setStyle(DrawPaint.Alignment.FILL);
                        this.paint.setAlpha(150);
                        canvas2.drawRect(x1, y1, x2, y2, this.paint);
                        this.paint.setStyle(DrawPaint.Alignment.STROKE);
                        this.paint.setAlpha(255);
                        this.paint.setStrokeWidth(plotView.getPaintConfiguration().lineWidth);
                        canvas2.drawRect(x1, y1, x2, y2, this.paint);
                    } else if (option == PlotOptions.TRACING && event != null && x1 <= event.getX() && event.getX() <= x2) {
                        plotView.drawEquation("min", startX, 6, getSize());
                        plotView.drawLabel("max", "<", stopX, 6, getSize());
                        plotView.drawEquation("n", frequency, 6, getSize());
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "Histogram{" +
                "sortedPairs=" + this.pairs.toString() +
                ", scale=" + this.scale +
                ", color=" + getSize() +
                ", active=" + isActive() +
                '}';
    }

    /**
     * A half-open interval [start, stop) that accumulates sample frequencies, starting from 0.
     */
    public static class Bin {
        public final double start;
        public final double stop;
        public double frequency = 0.0;

        public Bin(double start, double stop) {
            this.start = start;
            this.stop = stop;
        }

        public boolean contains(double value) {
            return this.start <= value && value < this.stop;
        }

        public double getFrequency() {
            return this.frequency;
        }

        public double getStart() {
            return this.start;
        }

        public double getStop() {
            return this.stop;
        }

        public void setFrequency(double frequency) {
            this.frequency = frequency;
        }

        @Override
        public String toString() {
            return "Range{start=" + this.start + ", stop=" + this.stop + ", frequency=" + this.frequency + "}";
        }
    }

    /**
     * An immutable value paired with its weight; toString prints "(value;frequency)".
     */
    public static class Sample {
        public final double frequency;
        public final double value;

        public Sample(double value, double frequency) {
            this.value = value;
            this.frequency = frequency;
        }

        @Override
        public String toString() {
            return "(" + this.value + ";" + this.frequency + ")";
        }
    }
}
