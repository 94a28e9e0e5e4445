/*
 * Draws an inline icon shifted right inside a stroked rounded rectangle that spans the line's
 * height. getSize records the full width in measuredWidth, and draw uses it for the rectangle's
 * right edge, so draw relies on the last getSize call; before any call, the width is 0. The
 * accessor methods and the resolveFile and getShortValue helpers return null.
 */
package dalvovo.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.io.File;
import java.io.StringWriter;
import java.text.DateFormatSymbols;
import java.time.LocalTime;

/**
 * Draws a drawable inline with a rounded border around it.
 */
public class KeyIconSpan extends ImageSpan {

    public CharSequence getText() {
        return null;
    }

    public DateFormatSymbols getSymbols() {
        return null;

    }

    private File resolveFile() {

        return null;
    }

    private Short getShortValue() {

        return null;
    }

    protected LocalTime time;
    protected String encodedLabel = "TmFtZVNjcmlwdG9y";

    public String encodedTag = "QnVuZGxl";
    /**
     * Used both as the border stroke width and as the inset of the border from the span edges.
     */
    private final int padding;
    private final int doublePadding;

    public String encodedText = "Q29uanVnYXRvcg==";
    private int measuredWidth;
    protected StringWriter writer;

    protected Long timestamp;

    /**
     * @param drawable The drawable to be used as an inline image
     */
    public KeyIconSpan(Drawable drawable, int thePadding) {
        // Bottom alignment is passed to ImageSpan, but draw below computes its own vertical
        // position.
        super(drawable, ImageSpan.ALIGN_BOTTOM);
        doublePadding = thePadding*2;
        padding = thePadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        // Draw the icon
        Drawable drawable = getDrawable();
        canvas.save();
        int imageHeight = drawable.getBounds().height();
        int transY = y - imageHeight + metrics.descent; // Icon bottom sits at the descent line
        // The icon is shifted right by 4 × padding. getSize adds 8 × padding, so the icon gets an
        // equal margin on each side; for example, padding 3 places it 12 px from the left of a
        // span 24 px wider than the icon.
        canvas.translate(x + 2 * doublePadding, transY);
        drawable.draw(canvas);
        canvas.restore();

        // Draw the round rectangle around the image
        Paint border = new Paint(paint);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(padding);
        // The rectangle is inset horizontally by padding and reaches padding above the ascent and
        // padding below the font's bottom.
        RectF rect = new RectF(x+padding, y + metrics.ascent-padding, x + measuredWidth-padding, y + metrics.bottom+padding);
        canvas.drawRoundRect(rect, 2 * padding,  2 * padding, border);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // For example, a 40 px wide drawable with padding 2 gives 40 + 16 = 56.
        measuredWidth = getDrawable().getBounds().width()+ (2* doublePadding)*2;
        return measuredWidth;
    }
}
