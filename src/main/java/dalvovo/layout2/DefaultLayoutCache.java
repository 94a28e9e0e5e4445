/*
 * Builds and memoizes the paints used to lay out formulas: text paints keyed by size and weight,
 * error-colored variants of them, font metrics per paint, and stroke styles, with spacing taken
 * from a FormulaLayoutContext. Every derived text paint starts as a clone of defaultBox, so
 * initialize (typeface) or updateSizes (default size and stroke width) should run before paints
 * are requested. Both of those empty the size and metrics caches so later lookups rebuild from the
 * updated box. Each cache is a plain HashMap with no locking.
 */
package dalvovo.layout2;

import java.util.HashMap;

import androidx.core.util.Pair;
import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPaint.FontMetricsData;
import dalvovo.graphics.DrawTextPaint;
import dalvovo.graphics.PaintFactory.BoxFactory;
import dalvovo.layout2.FormulaLayoutContext.Key;
import dalvovo.layout2.FormulaLayoutContext.Weight;

public class DefaultLayoutCache implements LayoutCache {
    /**
     * Source of the spacing values, scale, minimum, and default text size and stroke width.
     */
    private FormulaLayoutContext operator;

    /**
     * Text paints per (size, weight), each a clone of defaultBox except the entry updateSizes
     * seeds with defaultBox itself.
     */
    private HashMap<Pair<Integer, Weight>, DrawTextPaint> sizeCache;
    /**
     * Error-colored copies per (size, weight); emptied only by clear(), not by initialize or
     * updateSizes.
     */
    private HashMap<Pair<Integer, Weight>, DrawTextPaint> displayCache;
    private HashMap<DrawTextPaint, FontMetricsData> metricsCache;

    /**
     * strokeStyle is one shared instance whose width getStrokeStyle overwrites on every call.
     */
    private DrawPaint baseStyle, strokeStyle;

    private DrawTextPaint defaultBox;

    private DrawTextPaint errorBox;

    public DefaultLayoutCache(FormulaLayoutContext operator) {
        this.operator = operator;
        sizeCache = new HashMap<>();
        displayCache = new HashMap<>();
        metricsCache = new HashMap<>();

        baseStyle = BoxFactory.createPaint();
        strokeStyle = BoxFactory.createPaint();

        defaultBox = BoxFactory.createBox();
        errorBox = BoxFactory.createBox();
    }

    /**
     * Drops entries derived from the old typeface or size so the next lookups clone the updated
     * defaultBox.
     */
    private void resetCaches() {
        metricsCache.clear();
        sizeCache.clear();
    }

    @Override
    public void initialize(DrawTypeface canvas) {
        defaultBox.setTypeface(canvas);
        strokeStyle.setTypeface(canvas);
        baseStyle.setTypeface(canvas);
        resetCaches();
    }

    @Override
    public FontMetricsData getMetrics(DrawTextPaint ts) {
        // Metrics are computed once per paint and reused, so a later change to a cached paint's
        // size or typeface only shows after a reset.
        FontMetricsData fm = metricsCache.get(ts);
        if (fm == null) {
            fm = ts.getFontMetrics();
            metricsCache.put(ts, fm);
        }
        return fm;
    }

    @Override
    public int computeSpacing(Key key, int level) {
        // The key's value shrinks by scale per level and is floored at the minimum; with value 20,
        // scale 2 and minimum 8, level 3 gives 14 and level 8 gives 8 instead of 4.
        return Math.max((int) (operator.getValue(key) - operator.getScale() * level),
                operator.getMinimum());
    }

    @Override
    public void clear() {
        displayCache.clear();
        sizeCache.clear();
        metricsCache.clear();
    }

    @Override
    public int getWidth(DrawTextPaint ts) {
        FontMetricsData fm = getMetrics(ts);
        // Bottom minus top, truncated to int; top -18.5 and bottom 4.2 give 22.
        return (int) (fm.bottom - fm.top);
    }

    @Override
    public DrawTextPaint getDefaultBox() {
        return defaultBox;
    }

    @Override
    public DrawPaint getStrokeStyle(int size) {
        // Width comes from the context's computeSpacing, not this class's; the same object is
        // returned each time, so a reference kept by an earlier caller sees the new width.
        strokeStyle.setStrokeWidth(operator.computeSpacing(Key.STROKE_WIDTH, size));
        return strokeStyle;
    }

    @Override
    public DrawTextPaint getSizedBox(int sizeValue, Weight weight) {
        Pair<Integer, Weight> cacheKey = new Pair<>(sizeValue, weight);

        DrawTextPaint ts = sizeCache.get(cacheKey);
        if (ts != null)
            return ts;

        switch (weight) {
            case CONSTANT:
                // CONSTANT adds synthetic bold and a horizontal skew of -0.25 on top of the clone.
                ts = BoxFactory.cloneBox(defaultBox);
                ts.setFakeBold(true);
                ts.setTextSkewX(-0.25f);
                break;
            case NORMAL:
            case ERROR:
            default:
                ts = BoxFactory.cloneBox(defaultBox);
                break;
        }
        // Applied after cloning so it overrides whatever size defaultBox carried.
        ts.setTextSize(sizeValue);

        sizeCache.put(cacheKey, ts);

        return ts;
    }

    @Override
    public DrawPaint getStyle(Weight weight) {
        // A fresh copy on every call, never cached, so callers may change it; only ERROR alters
        // it, taking errorBox's color.
        DrawPaint tracer = BoxFactory.copyPaint(baseStyle);
        switch (weight) {
            case ERROR:
                tracer.setColor(errorBox.getColor());
                break;
            case CONSTANT:
            case NORMAL:
            default:
                break;
        }
        return tracer;
    }

    @Override
    public int getTextSpacing(int size) {
        return computeSpacing(Key.TEXT_SIZE, size);
    }

    @Override
    public void setBoxes(DrawTextPaint db, DrawTextPaint eb, DrawPaint bs, DrawTextPaint ss) {
        // Replaces references only; cached paints and metrics built from the old boxes remain
        // until initialize, updateSizes or clear.
        defaultBox = db;
        errorBox = eb;
        baseStyle = bs;
        strokeStyle = ss;
    }

    @Override
    public int getBaseWidth() {
        FontMetricsData fm = getMetrics(defaultBox);
        return (int) (fm.bottom - fm.top);
    }

    @Override
    public DrawTextPaint getErrorBox(int size, Weight weight) {
        Pair<Integer, Weight> cacheKey = new Pair<>(size, weight);

        DrawTextPaint ts = displayCache.get(cacheKey);
        if (ts != null)
            return ts;

        // Cloning keeps the recoloring off the cached sized paint; the call may also fill
        // sizeCache.
        ts = BoxFactory.cloneBox(getSizedBox(size, weight));
        ts.setColor(errorBox.getColor());

        displayCache.put(cacheKey, ts);

        return ts;
    }

    @Override
    public void updateSizes() {
        // Defaults are indexed by Key ordinal; the text size is truncated, so 17.8 becomes 17.
        int size = (int) operator.getDefaults()[Key.TEXT_SIZE.ordinal()];
        float strokeWidth = operator.getDefaults()[Key.STROKE_WIDTH.ordinal()];

        defaultBox.setTextSize(size);
        baseStyle.setTextSize(size);
        strokeStyle.setTextSize(size);

        baseStyle.setStrokeWidth(strokeWidth);
        strokeStyle.setStrokeWidth(strokeWidth);

        // Resetting must come before seeding, or the seeded entries would be cleared.
        resetCaches();
        // getSizedBox(size, NORMAL) then returns defaultBox itself rather than a clone, so changes
        // to that result reach every later clone.
        sizeCache.put(new Pair<>(size, Weight.NORMAL), defaultBox);
        metricsCache.put(defaultBox, defaultBox.getFontMetrics());
    }
}
