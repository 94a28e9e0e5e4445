/*
 * Replaces the covered text with the same text drawn inside a stroked rounded rectangle. getSize
 * measures the text, pads each side by the width of a space, and widens text narrower than the
 * line height. draw uses the width and padding from the last getSize call.
 */
package dalvovo.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.io.ObjectOutputStream;
import java.io.PrintStream;

import dalvovo.util3.AppLog;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private static final String TAG = "SimulatorRankerCompiler";
    private int textWidth;
    private int leftPadding;
    private int rightPadding;
    /**
     * Serves both as the border's stroke width and as its inset from the span edges.
     */
    private final int strokeWidth;
    public PrintStream printStream;
    public ObjectOutputStream objectStream;

    public String encodedLabel = "UGFja2V0";

    public RoundedBackgroundSpan(int theStrokeWidth) {
        super();
        strokeWidth = theStrokeWidth;

    }

    @Override
    public void draw(Canvas canvas,
                     CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        // Draw the round rectangle around the text
        Paint border = new Paint(paint);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(strokeWidth);
        // The rectangle spans the recorded text width plus both paddings, inset by the stroke
        // width horizontally and reaching one stroke width beyond the ascent and descent.
        RectF rect = new RectF(x+ strokeWidth, y + metrics.ascent- strokeWidth,
                x + textWidth + leftPadding + rightPadding - strokeWidth,
                y + metrics.descent + strokeWidth);
        canvas.drawRoundRect(rect, 2 * strokeWidth,  2 * strokeWidth, border);
        // The text starts after the left padding, so text widened to the line height sits toward
        // the left rather than centred.
        canvas.drawText(text, start, end, x + leftPadding, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fmi) {
        try {
            textWidth = (int) paint.measureText(text, start, end);
            // Without font metrics the height is -1, so the widening below never applies.
            int lineHeight = (fmi != null) ? fmi.bottom - fmi.top : -1;

            // Make the span at least as wide as the line is tall (even if a 1 character string)
            if (textWidth < lineHeight) {
                // For example, 10 px of text on a 40 px line with an 8 px space gives a width of
                // 40 + 8 + 8 = 56.
                rightPadding = leftPadding = (int) paint.measureText(" ");
                textWidth = lineHeight;
            } else {
                rightPadding = leftPadding = (int) paint.measureText(" ");
            }
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
            // Padding keeps its earlier values, or 0 before any successful measure, so the size is
            // just the padding.
            textWidth = 0;
        }

        return textWidth + leftPadding + rightPadding;
    }

}
