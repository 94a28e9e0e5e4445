/*
 * Holds the pixel sizes, paints, number format and variable values shared by one formula's layout.
 * The constructor converts each Key's dip default to pixels once through the DipConverter. It then
 * builds a DefaultLayoutCache around this context and asks it to update its sizes, and every
 * level-dependent size query is answered by that cache. Paint lookups go through the inner
 * PaintSet, which reads the same cache.
 */
package dalvovo.layout2;

import java.util.HashMap;
import java.util.Map;

import dalvovo.expression5.ExpressionList;
import dalvovo.graphics.DrawPaint;

/**
 * Sizes and paints shared by every box of one formula layout. Each size is kept in pixels per
 * {@link Key}; nested boxes (a higher level, e.g. an exponent) get smaller sizes through the
 * layout cache's spacing rule.
 */
public class FormulaLayoutContext {
    /** Sizes a layout asks for; each has a default in dips. */
    public enum Key {
        /**
         * Example: with a converter that doubles dips, TEXT_SIZE becomes 40 pixels and
         * STROKE_WIDTH 3 pixels in the defaults array.
         */
        TEXT_SIZE(20f),
        STROKE_WIDTH(1.5f),
        BIG_SYMBOL_SIZE(28f),
        SQRT_SYMBOL_SIZE(10f),
        HOR_TEXT_PADDING(1f),
        HOR_SYMBOL_PADDING(3f),
        HOR_BRACKET_PADDING(1f),
        VERT_TERM_PADDING(2f),
        MATRIX_COLUMN_PADDING(8f);

        final float dips;

        Key(float dips) {
            this.dips = dips;
        }
    }

    /** How a text box is drawn. */
    public enum Weight {
        NORMAL, ERROR, CONSTANT
    }

    /** Turns dips into pixels. */
    public interface DipConverter {
        float toPixels(float dip);
    }

    /** Paints of the layout, by weight. */
    public class PaintSet {
        public DrawPaint getPaint(Weight weight) {
            return layoutCache.getStyle(weight);
        }

        public DrawPaint getStroke(Weight weight) {
            // Unlike getPaint, this sets the STROKE style on the returned paint before handing it
            // back.
            DrawPaint stroke = layoutCache.getStyle(weight);
            stroke.setStyle(DrawPaint.Alignment.STROKE);
            return stroke;
        }
    }

    private final DipConverter converter;
    private final float[] defaults;
    private final DefaultLayoutCache layoutCache;
    /**
     * PaintSet is an inner class that reads layoutCache only when a paint is asked for, which is
     * after the constructor has set the cache.
     */
    private final PaintSet paints = new PaintSet();
    private final ExpressionFormatSettings formatter = new ExpressionFormatSettings(".");
    private Map<String, ExpressionList> variables = new HashMap<>();

    public FormulaLayoutContext(DipConverter converter) {
        this.converter = converter;
        defaults = new float[Key.values().length];
        for (Key key : Key.values()) {
            // Each default is converted once and never recomputed; only TEXT_SIZE can be replaced
            // later, through setTextSize.
            defaults[key.ordinal()] = converter.toPixels(key.dips);
        }
        // The cache is built only after the array is full, so the context it receives already has
        // its level-0 sizes.
        layoutCache = new DefaultLayoutCache(this);
        layoutCache.updateSizes();
    }

    /** Pixel sizes at level 0, indexed by {@link Key#ordinal()}. */
    public float[] getDefaults() {
        // Returns the array itself, not a copy, so writes into it change what getValue reads.
        return defaults;
    }

    public float getValue(Key key) {
        return defaults[key.ordinal()];
    }

    /** Pixels a size loses per level. */
    public float getScale() {
        return converter.toPixels(2f);
    }

    /** Ratio of the text size at a level to the text size at level 0. */
    public float getScale(int level) {
        // Example: a level text size of 36 against a level-0 size of 40 gives 0.9; the max with 1
        // keeps a zero text size from dividing by zero.
        return computeSpacing(Key.TEXT_SIZE, level) / Math.max(1f, getValue(Key.TEXT_SIZE));
    }

    /** No size falls below one dip. */
    public int getMinimum() {
        // Example: a converter scale of 0.5 gives 0.5 pixels, which truncates to 0, so the minimum
        // is raised to 1.
        return Math.max(1, (int) converter.toPixels(1f));
    }

    public int computeSpacing(Key key, int level) {
        return layoutCache.computeSpacing(key, level);
    }

    public int resolveDimension(Key key, int level) {
        return computeSpacing(key, level);
    }

    public int getDimension(Key key, int level) {
        return computeSpacing(key, level);
    }

    public int getInt(Key key, int level) {
        return computeSpacing(key, level);
    }

    public int getSize(Key key, int level) {
        return computeSpacing(key, level);
    }

    public int getStrokeWidth(int level) {
        return computeSpacing(Key.STROKE_WIDTH, level);
    }

    public int getLineWidth(int level) {
        return getStrokeWidth(level);
    }

    /** Sets the level-0 text size in pixels. */
    public void setTextSize(int size) {
        defaults[Key.TEXT_SIZE.ordinal()] = size;
        // The cache is updated right after the write so that level sizes follow the new text size.
        layoutCache.updateSizes();
    }

    public DefaultLayoutCache getLayoutCache() {
        return layoutCache;
    }

    public PaintSet getPaints() {
        return paints;
    }

    public PaintSet getPaintSet() {
        return paints;
    }

    /** Number format and operator symbols of the layout. */
    public ExpressionFormatSettings getFormatSettings() {
        return formatter;
    }

    /** Values shown in place of variables, by name. */
    public Map<String, ExpressionList> getVariables() {
        return variables;
    }

    public void setVariableStore(Map<String, ExpressionList> store) {
        variables = store;
    }
}
