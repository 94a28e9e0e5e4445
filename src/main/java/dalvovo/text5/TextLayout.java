/*
 * Measures a string once with an anti-aliased Paint set up from a TextStyle, then draws it through
 * a DrawContext, switching to its own style only for that draw.
 */
package dalvovo.text5;

import android.graphics.Paint;
import android.graphics.Rect;

import dalvovo.drawing.DrawContext;
import dalvovo.drawing.TextStyle;
import dalvovo.geometry2.Bounds;

public class TextLayout {
    public final char[] chars;
    public final TextStyle style;
    public final Bounds bounds;
    public TextLayout(String s, TextStyle style, NullHolder p) {
        this.chars = s.toCharArray();
        this.style = style;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(style.getTypeface());
        paint.setTextSize(style.getTextSize());
        Rect r = new Rect();
        paint.getTextBounds(s, 0, s.length(), r);
        // Paint.getTextBounds gives the ink box relative to a baseline origin at y=0, so top is
        // negative for glyphs rising above the baseline.
        bounds = new Bounds.FixedBounds(r.left, r.top, r.width(), r.height());
    }
    public void draw(DrawContext gc, int x, int y) {
        TextStyle savedStyle = gc.getStyle();
        // Styles are compared by reference, so the style is swapped and restored only when the
        // context holds a different object.
        boolean changeStyle = this.style != savedStyle;
        if (changeStyle) {
            gc.setStyle(this.style);
        }
        gc.drawChars(chars, 0, chars.length, x, y);
        if (changeStyle) {
            gc.setStyle(savedStyle);
        }
    }

    public Bounds getBounds() {
        return bounds;
    }
}
