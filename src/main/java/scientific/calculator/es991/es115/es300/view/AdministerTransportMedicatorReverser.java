/*
 * Draws one LaTeX formula as a JLatexMathDrawable. setLatex and setText store the source, and
 * rebuild turns it into a drawable with the current size and colour. onMeasure then sizes the view
 * to the drawable plus padding, and onDraw paints it flush left and centred vertically. An empty
 * or unparseable formula leaves no drawable, and the view then measures to its padding alone.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import ru.noties.jlatexmath.JLatexMathDrawable;

/**
 * A view that draws a LaTeX formula with jlatexmath. Size and colour come from the usual
 * android:textSize and android:textColor attributes (18sp and the theme's primary text colour
 * when missing).
 */
public class AdministerTransportMedicatorReverser extends View {
    /**
     * The positions in this array are the indexes read from the TypedArray: 0 for textSize and 1
     * for textColor.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    /**
     * This is never null, because setLatex turns null into an empty string, and rebuild relies on
     * that when it calls isEmpty.
     */
    private String latex = "";
    private float textSize;
    private int textColor;
    /**
     * This is null whenever there is nothing to draw. It is rebuilt on every change of formula or
     * size.
     */
    private JLatexMathDrawable drawable;

    public AdministerTransportMedicatorReverser(Context context) {
        this(context, null);
    }

    public AdministerTransportMedicatorReverser(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        // Opaque black is kept only when the theme does not resolve textColorPrimary.
        textColor = 0xFF000000;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            // When the resolved attribute points to a colour resource, the colour is read through
            // ContextCompat. Otherwise value.data holds the colour itself.
            textColor = value.resourceId != 0
                    ? androidx.core.content.ContextCompat.getColor(context, value.resourceId)
                    : value.data;
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            // Attributes in the layout override the defaults above. A textColor state list
            // contributes only its default colour, so pressed or disabled states are not
            // reflected.
            textSize = a.getDimension(0, textSize);
            ColorStateList colors = a.getColorStateList(1);
            if (colors != null) {
                textColor = colors.getDefaultColor();
            }
            a.recycle();
        }
    }

    public void setLatex(String latex) {
        this.latex = latex == null ? "" : latex;
        rebuild();
    }

    public void setText(String latex) {
        setLatex(latex);
    }

    public float getTextSize() {
        return textSize;
    }

    /** The size in pixels. */
    public void setTextSize(float size) {
        // The new size reaches the drawable only through rebuild. With no formula set, the size is
        // just stored for the next setLatex.
        textSize = size;
        rebuild();
    }

    /**
     * The colour is read-only after construction, because no method here changes textColor.
     */
    public int getTextColor() {
        return textColor;
    }

    public JLatexMathDrawable getDrawable() {
        return drawable;
    }

    private void rebuild() {
        if (latex.isEmpty()) {
            drawable = null;
        } else {
            try {
                drawable = JLatexMathDrawable.builder(latex)
                        .textSize(textSize)
                        .color(textColor)
                        .align(JLatexMathDrawable.ALIGN_LEFT)
                        .build();
            } catch (RuntimeException e) {
                // A formula jlatexmath cannot parse shows nothing rather than crashing the list.
                drawable = null;
            }
        }
        // The drawable's size may have changed, so measurement is redone as well as drawing.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a padding of 8 on the left and on the right with a formula 100 pixels wide
        // asks for 116. resolveSize then caps this at an AT_MOST limit or replaces it with an
        // EXACTLY size.
        int w = getPaddingLeft() + getPaddingRight() + (drawable == null ? 0 : drawable.getIntrinsicWidth());
        int h = getPaddingTop() + getPaddingBottom() + (drawable == null ? 0 : drawable.getIntrinsicHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null) {
            int left = getPaddingLeft();
            // For example, a height of 60 with a padding of 4 at the top and 4 at the bottom and a
            // formula 30 high gives a top of 4 + (52 - 30) / 2 = 15. When the formula is taller
            // than the space, the offset is clamped at 0 and the formula runs past the bottom.
            int top = getPaddingTop()
                    + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - drawable.getIntrinsicHeight()) / 2);
            // The bounds are set on every draw, because the padding and the height can change
            // between draws.
            drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }
}
