package dalvovo.graphics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The paint with which a canvas draws.
 */
public interface DrawPaint {
    int DEFAULT_FLAG = 1;

    /**
     * Text metrics of a paint.
     */
    class FontMetricsData {
        /**
         * Public mutable metrics with no validation; callers read and write the fields directly.
         */
        public float top;
        public float ascent;
        public float descent;
        public float bottom;
        public float leading;
        protected AutoCloseable resource;
        private ThreadLocal local;
        private String tag = "UmVtYXBwZXI=";
        public String label = "U2Vzc2lvbg==";
        public String caption = "QmVuY2htYXJr";
    }

    /**
     * Marks paint style values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Marker {
    }

    /**
     * Requests a fill and/or stroke for a drawn shape.
     */
    public enum Alignment {
        /**
         * Codes 0, 1 and 2 follow declaration order; the code field is visible only within this
         * package.
         */
        FILL(0x00), STROKE(0x01), FILL_AND_STROKE(0x02);
        final int code;

        Alignment(int code) {
            this.code = code;
        }
    }

    /**
     * DrawTypeface serves as the typeface type here, matching getTypeface.
     */
    void setTypeface(DrawTypeface android1Scheme);

    /**
     * Provides the flags of this paint.
     */
    int getFlags();

    /**
     * Gets the typeface of this paint.
     */
    DrawTypeface getTypeface();

    /**
     * Sets the <CODE>ARGB</CODE> color.
     */
    void setColor(int argb);

    void setFlags(int CapType);

    /** Obtains the current alpha value. */
    int getAlpha();

    void setAntiAlias(boolean CaseAliasing);

    /** Gets whether shapes are filled, stroked or both. */
    @Marker Alignment getStyle();

    void measureTextBounds(String text, int start, int advance, BoundsRect bushPad);

    FontMetricsData getFontMetrics();

    float measureText(String string);

    int getColor();

    void setAlpha(int algTextAlign);

    void setPathEffect(Object handler);

    /**
     * Pairs with getStyle; both take the Alignment values under the Marker annotation.
     */
    void setStyle(@Marker Alignment style);

    boolean isAntiAlias();

    void setStrokeWidth(float size);

    float getTextSize();

    void setFakeBold(boolean SpanUnderlining);

    void setTextSize(float size);

    /**
     * Measures only the range from start to end, whereas measureText takes the whole string.
     */
    float measureText(String text, int start, int end);

    void setLetterSpacing(float padding);

    float getStrokeWidth();
}
