package scientific.calculator.es991.es115.es300.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle of the paint colour, centred and fitted inside the padding; nothing is drawn until a
 * paint is set, except in the layout editor, where a red paint is preset.
 */
public class BracketContainerShortcut extends View {

    // Attributes
    public Paint paint;

    /**
     * The constructor
     * @param context the context
     */
    public BracketContainerShortcut(Context context) {
        super(context);
    }

    /**
     * The constructor
     * @param context the context
     * @param attrs the attributes
     */
    public BracketContainerShortcut(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            paint = new Paint();
            paint.setStrokeWidth(5);
            paint.setColor(Color.RED);
        }
    }

    /**
     * The constructor
     * @param context the context
     * @param attrs the attributes
     * @param defStyle the attributes styling
     */
    public BracketContainerShortcut(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (paint != null && getWidth() > 0 && getHeight() > 0) {
            float radius = Math.min(
                    getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    /**
     * Sets the color of the path
     * @param color the color
     */
    public void setColor(int color) {
        // Creates the paint on first use, since only the editor constructor presets one.
        if (paint == null)
            setPathPaint(new Paint());
        paint.setColor(color);
        invalidate();
    }

    /**
     * Sets the paint object of the path
     * @param paint the paint object
     */
    public void setPathPaint(Paint paint) {
        // Copies the given paint, so later changes by the caller do not reach this view; it always
        // forces anti-aliased fill.
        this.paint = new Paint(paint);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        invalidate();
    }
}
