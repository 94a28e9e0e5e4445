/*
 * Contract for supplying the paints, font metrics and spacing a formula layout draws with. Callers
 * set the typeface through initialize and sizes through updateSizes before requesting paints;
 * clear drops every cached value.
 */
package dalvovo.layout2;

import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPaint.FontMetricsData;
import dalvovo.graphics.DrawTextPaint;
import dalvovo.layout2.FormulaLayoutContext.Weight;

public interface LayoutCache {
    void clear();

    FontMetricsData getMetrics(DrawTextPaint ts);

    int getWidth(DrawTextPaint ts);

    int getBaseWidth();

    DrawTextPaint getDefaultBox();

    int getTextSpacing(int size);

    /**
     * In DefaultLayoutCache, size lowers the key's value by one scale step per unit, floored at
     * the context minimum.
     */
    int computeSpacing(FormulaLayoutContext.Key key, int size);

    void initialize(DrawTypeface canvas);

    void setBoxes(DrawTextPaint db, DrawTextPaint eb, DrawPaint bs, DrawTextPaint ss);

    void updateSizes();

    DrawTextPaint getSizedBox(int size, Weight weight);

    DrawTextPaint getErrorBox(int size, Weight weight);

    DrawPaint getStrokeStyle(int size);

    DrawPaint getStyle(Weight weight);

}
