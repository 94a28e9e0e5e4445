package dalvovo.layout2;

import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPaint.FontMetricsData;
import dalvovo.graphics.ExtendedState;
import dalvovo.layout2.FormulaLayoutContext.Weight;

/**
 * Caches text boxes, paints and metrics per size and weight; implementations must drop cached
 * entries when the base boxes change.
 */
public interface LayoutCache {
    void clear();

    FontMetricsData getMetrics(ExtendedState ts);

    int getWidth(ExtendedState ts);

    int getBaseWidth();

    ExtendedState getDefaultBox();

    int getTextSpacing(int size);

    /**
     * Spacing for a layout key at a given size level.
     */
    int computeSpacing(FormulaLayoutContext.Key key, int size);

    void initialize(DrawTypeface canvas);

    void setBoxes(ExtendedState db, ExtendedState eb, DrawPaint bs, ExtendedState ss);

    /**
     * Reapplies the default text size and stroke width and invalidates derived entries.
     */
    void updateSizes();

    ExtendedState getSizedBox(int size, Weight weight);

    ExtendedState getErrorBox(int size, Weight weight);

    DrawPaint getStrokeStyle(int size);

    DrawPaint getStyle(Weight weight);

}
