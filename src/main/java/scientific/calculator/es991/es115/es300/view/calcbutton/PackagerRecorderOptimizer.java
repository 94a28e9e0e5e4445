/*
 * A calculator key built on an auto-fitting text view. It reads its look from styled attributes:
 * font, outline border, a left icon, a pressed-state padding offset and a flag for symbol drawing.
 * When that flag is on, a few exact labels are painted as shapes instead of text. Command handling
 * is forwarded to a MultiButtonViewImpl created near the end of attribute reading. The shape
 * routines share symbolBounds and the two paints as scratch state, sizing each shape from the text
 * bounds of a sample string at the current text size.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import dalvovo.host.KeyboardHost;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.keys.MultiButtonViewImpl;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.StyleableIds;
import dalvovo.key.ButtonLabel;
import app.fonts.FontCache;
import androidx.core.graphics.ColorUtils;
import dalvovo.text3.HtmlText;

public class PackagerRecorderOptimizer extends AutofitTextView implements ButtonView {

    /**
     * Text size in pixels captured once after setup. setTextSizeScale multiplies this value rather
     * than the current size, so repeated scaling does not compound.
     */
    public float baseTextSize;
    public MultiButtonViewImpl commandHelper;
    /**
     * Unpressed top padding used as the base for the pressed offset. Null until readAttributes
     * records it, and refreshDrawableState fills it if still null.
     */
    public Integer basePaddingTop = null;
    /**
     * Extra top padding applied while pressed, read from attribute index 11. While null, presses
     * never change padding.
     */
    public Integer pressedPaddingOffset = null;
    public boolean drawSpecialSymbols;
    /**
     * Scratch rectangle reused and overwritten by every shape routine, so it holds nothing
     * meaningful between draws.
     */
    public final Rect symbolBounds = new Rect();
    public final Paint symbolPaint = new Paint();
    public final TextPaint textPaint = new TextPaint();

    public PackagerRecorderOptimizer(Context context) {
        super(context);
        drawSpecialSymbols = false;

        readAttributes(context, null);
    }

    public PackagerRecorderOptimizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawSpecialSymbols = false;

        readAttributes(context, attrs);
    }


    public PackagerRecorderOptimizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawSpecialSymbols = false;

        readAttributes(context, attrs);

    }

    /**
     * Runs once from each constructor after super. commandHelper and baseTextSize only exist once
     * this has finished.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.calcButtonAttrs);
        String fontName = a.getString(5);
        // With no font name at index 5, the app typeface is used (monospace in the layout editor)
        // in the style already on the paint.
        if (null == fontName) {
            Typeface face = isInEditMode() ? Typeface.MONOSPACE : AppPreferences.create(context).getTypeface();
            Typeface currentFace = getPaint().getTypeface();
            int textStyle = currentFace == null ? 0 : currentFace.getStyle();
            Typeface face2 = Typeface.create(face, textStyle);
            // Fake the styles that the chosen typeface does not provide itself
            int need = textStyle & ~face2.getStyle();
            if ((need & Typeface.BOLD) != 0) {
                getPaint().setFakeBoldText(true);
            }
            if ((need & Typeface.ITALIC) != 0) {
                getPaint().setTextSkewX(-0.25f);
            }
            setTypeface(face2);

        } else {
            setTypeface(FontCache.getTypeface(context, fontName));
        }
        // A border is built only when index 12 is present and its width is positive.
        if (a.hasValue(12)) {
            try {
                int outlineColor = a.getColor(6, getTextColors() != null ? getTextColors().getDefaultColor() : Color.BLACK);
                int borderWidth = a.getDimensionPixelSize(12, 0);
                int borderRadius = a.getDimensionPixelSize(7, 0);
                if (borderWidth > 0) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(borderRadius);
                    // Alpha 150 of 255 makes the stroke a partly transparent version of the
                    // outline colour, which defaults to the text colour. The drawable replaces
                    // whatever background was there.
                    drawable.setStroke(borderWidth, ColorUtils.setAlphaComponent(outlineColor, 150));

                    setCompoundDrawablePadding(UiUtils.dpToPx(context, 2f));
                    boolean hasBackground = getBackground() != null;
                    if (hasBackground)
                        setBackground(drawable);
                    else
                        setBackground(drawable);

                }
            } catch (Exception err) {
                // If reading the border fails, the exception is logged and the existing background
                // is kept.
                AppLog.debugError("PackagerRecorderOptimizer", err);
            }
        }
        drawSpecialSymbols = a.getBoolean(9, false);

        int iconSize = -1;
        Drawable iconDrawable = null;
        // An exception here keeps whatever was read before it; the defaults are no size (-1), no
        // icon and no press offset.
        try {
            if (a.hasValue(8)) {
                iconSize = a.getDimensionPixelSize(8, -1);
            }

            if (a.hasValue(10)) {
                iconDrawable = a.getDrawable(10).mutate();
            }
            if (a.hasValue(11)) {
                pressedPaddingOffset = a.getDimensionPixelSize(11, 0);
            }
        } catch (Exception err) {
        }
        // All needed values have been copied into locals or fields, so the array can be released
        // before they are used.
        a.recycle();

        setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
        // Re-parses the label as HTML so that markup in the text renders as spans.
        setText(HtmlText.toSpanned(getText()));
        // Taken after the text and minimum size are set, so it reflects the laid-out starting
        // size.
        baseTextSize = getTextSize();
        commandHelper = new MultiButtonViewImpl(this);
        basePaddingTop = getPaddingTop();

        // The icon is tinted to the default text colour, falling back to black.
        int iconColor = getTextColors() != null ? getTextColors().getDefaultColor() : Color.BLACK;
        if (iconDrawable != null) {
            setIconDrawable(iconDrawable, iconColor, iconSize);
        }
    }

    @Override
    public void clear2() {
        commandHelper.clear2();
    }

    @Override
    public void selectMode(ButtonMode mode) {
        commandHelper.selectMode(mode);
    }

    public final void drawLeftTriangle(Canvas canvas) {
        drawLeftTriangleInBounds(canvas, getWidth(), getHeight());
    }

    /**
     * Sizes the shape from the bounds of "MM" at the current text size, capped to the padded
     * content area. If the width exceeds 1.5 times the height, the width is cut to that. Example:
     * 60×20 becomes 30×20. The tip sits on the left at mid-height with the base on the right, and
     * the shape is centred in the given size.
     */
    public final void drawLeftTriangleInBounds(Canvas canvas, float parentWidth, float parentHeight) {
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        textPaint.getTextBounds("MM", 0, 2, symbolBounds);
        int maxWidth = (int) (Math.min(symbolBounds.width(), parentWidth - getPaddingLeft() - getPaddingRight()));
        int maxHeight = (int) (Math.min(symbolBounds.height(), parentHeight - getPaddingTop() - getPaddingBottom()));
        symbolBounds.set(0, 0, maxWidth, maxHeight);
        if (symbolBounds.height() * 1.5f < symbolBounds.width()) {
            symbolBounds.set(0, 0, (int) (symbolBounds.height() * 1.5f), symbolBounds.height());
        }
        float originX = (parentWidth - symbolBounds.width()) / 2f;
        float originY = (parentHeight - symbolBounds.height()) / 2f;
        // The save/restore pair keeps the translate from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(originX, originY);
        Path p = new Path();
        p.reset();
        p.moveTo(symbolBounds.right, symbolBounds.top);
        p.lineTo(symbolBounds.right, symbolBounds.bottom);
        p.lineTo(symbolBounds.left, symbolBounds.centerY());
        p.close();
        symbolPaint.setColor(getCurrentTextColor());
        symbolPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(p, symbolPaint);
        canvas.restore();
    }

    public final void drawRightTriangle(Canvas canvas) {
        int saved = canvas.save();
        // Mirrors around the view's centre so the left-pointing triangle comes out pointing right.
        // restoreToCount then removes the mirror.
        canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        drawLeftTriangleInBounds(canvas, getWidth(), getHeight());
        canvas.restoreToCount(saved);
    }

    public final void drawDownTriangle(Canvas canvas) {
        int savedTo = canvas.save();
        drawDownTriangleInBounds(canvas, getWidth(), getHeight());
        canvas.restoreToCount(savedTo);
    }

    public final void drawDownTriangleInBounds(Canvas canvas, float parentWidth, float parentHeight) {
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        textPaint.getTextBounds("MM", 0, 2, symbolBounds);
        // Width and height are swapped compared with the left triangle, making this the same shape
        // turned on its side. Example: a 60×20 text bound gives 20 wide by 60 tall, which the next
        // check cuts to 20×30.
        symbolBounds.set(0, 0, (int) (Math.min(symbolBounds.height(), parentHeight - getPaddingTop() - getPaddingBottom())),
                (int) (Math.min(symbolBounds.width(), parentWidth - getPaddingLeft() - getPaddingRight())));
        if (symbolBounds.width() * 1.5f < symbolBounds.height()) {
            symbolBounds.set(0, 0, symbolBounds.width(), (int) (symbolBounds.width() * 1.5f));
        }
        float originX = (parentWidth - symbolBounds.width()) / 2f;
        float originY = (parentHeight - symbolBounds.height()) / 2f;
        canvas.save();
        canvas.translate(originX, originY);
        Path p = new Path();
        p.reset();
        p.moveTo(symbolBounds.left, symbolBounds.top);
        p.lineTo(symbolBounds.right, symbolBounds.top);
        p.lineTo(symbolBounds.centerX(), symbolBounds.bottom);
        p.close();
        symbolPaint.setColor(getCurrentTextColor());
        symbolPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(p, symbolPaint);
        canvas.restore();
    }

    public final void drawUpTriangle(Canvas canvas) {
        int savedTo = canvas.save();
        // A vertical flip around the centre turns the down triangle into an up triangle.
        canvas.scale(1f, -1f, getWidth() / 2f, getHeight() / 2f);
        drawDownTriangleInBounds(canvas, getWidth(), getHeight());
        canvas.restoreToCount(savedTo);
    }

    /**
     * Draws a stroked shaft across the width of the "->" bounds at mid-height, with two head
     * strokes. It is not capped to the padding.
     */
    public final void drawArrow(Canvas canvas) {
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        textPaint.getTextBounds("->", 0, 2, symbolBounds);
        symbolBounds.set(0, 0, symbolBounds.width(), symbolBounds.height());
        float originX = (getWidth() - symbolBounds.width()) / 2f;
        float originY = (getHeight() - symbolBounds.height()) / 2f;
        canvas.save();
        canvas.translate(originX, originY);
        // The head arms reach back and out by a quarter of the width. Example: width 40 gives arms
        // 10 px back and 10 px up and down.
        float stemSize = symbolBounds.width() / 4f;
        Path p = new Path();
        p.reset();
        p.moveTo(symbolBounds.left, symbolBounds.centerY());
        p.lineTo(symbolBounds.right, symbolBounds.centerY());
        p.moveTo(symbolBounds.right - stemSize, symbolBounds.centerY() - stemSize);
        p.lineTo(symbolBounds.right, symbolBounds.centerY());
        p.lineTo(symbolBounds.right - stemSize, symbolBounds.centerY() + stemSize);

        symbolPaint.setColor(getCurrentTextColor());
        symbolPaint.setStyle(Paint.Style.STROKE);
        // The stroke is a fifth of the text height thick.
        symbolPaint.setStrokeWidth(symbolBounds.height() / 5f);
        canvas.drawPath(p, symbolPaint);
        canvas.restore();
    }

    /**
     * Draws a line from the top-right to the bottom-left of the "/" bounds, with a dot of radius
     * height/10 at the bottom-right. drawLine uses the stroke width whatever the paint style.
     */
    public final void drawSlash(Canvas canvas) {
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        textPaint.getTextBounds("/", 0, 1, symbolBounds);
        symbolBounds.set(0, 0, symbolBounds.width(), symbolBounds.height());
        float originX = (getWidth() - symbolBounds.width()) / 2f;
        float originY = (getHeight() - symbolBounds.height()) / 2f;
        canvas.save();
        canvas.translate(originX, originY);
        symbolPaint.setStyle(Paint.Style.FILL);
        symbolPaint.setColor(getCurrentTextColor());
        symbolPaint.setStrokeWidth(symbolBounds.width() / 5f);
        canvas.drawLine(symbolBounds.width(), 0, 0, symbolBounds.height(), symbolPaint);
        float rBall = symbolBounds.height() / 5f / 2f;
        canvas.drawCircle(symbolBounds.width() - rBall, symbolBounds.height() - rBall, rBall, symbolPaint);
        canvas.restore();
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        return commandHelper.getCommands();
    }

    @Override
    public boolean evaluate(KeyboardHost host) throws Exception {
        return commandHelper.evaluate(host);
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> preAr) {
        commandHelper.setCommands(preAr);
    }

    /**
     * Example: v = 1.5 with a base of 40 px sets both the autofit ceiling and the text size to 60
     * px. Autofit can then shrink the text below that to fit, but not grow it past it.
     */
    @Override
    public void setTextSizeScale(float v) {
        float scaledFontSize = v * baseTextSize;
        getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, scaledFontSize);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledFontSize);
        // This library version has no public refresh: switching autofit off and on fits the text again.
        getAutofitHelper().setEnabled(false).setEnabled(true);
    }

    public void setEnableDrawingSpecialSymbol(boolean drawIt) {
        drawSpecialSymbols = drawIt;
    }

    /**
     * Only an exact match of the whole label picks a shape, and a shape replaces the text
     * entirely. Any other label, or a false flag, is drawn as normal text.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (drawSpecialSymbols) {
            // Some labels are drawn as shapes instead of text
            String lbl = getText().toString();
            switch (lbl) {
                case "ra":
                    drawRightTriangle(canvas);
                    break;
                case "la":
                    drawLeftTriangle(canvas);
                    break;
                case "da":
                    drawDownTriangle(canvas);
                    break;
                case "ua":
                    drawUpTriangle(canvas);
                    break;
                case "/.":
                    drawSlash(canvas);
                    break;
                case "->":
                    drawArrow(canvas);
                    break;
                default:
                    super.onDraw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Top padding is always set from the base value, never the current one, so repeated refreshes
     * do not stack the offset. Example: base 8 and offset 4 give 12 while pressed and 8 when
     * released.
     */
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (basePaddingTop == null) {
            basePaddingTop = getPaddingTop();
        }

        // Push the content down while the button is pressed
        if (pressedPaddingOffset != null) {
            if (isPressed()) {
                setPadding(getPaddingLeft(), basePaddingTop + pressedPaddingOffset, getPaddingRight(), getPaddingBottom());
            } else {
                setPadding(getPaddingLeft(), basePaddingTop, getPaddingRight(), getPaddingBottom());
            }
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Does nothing in this view; the label shown is the view's own text.
     */
    @Override
    public void setLabel(ButtonLabel newLabel) {

    }

    /**
     * SRC_IN keeps the icon's alpha shape but paints it in the given colour. If dpxSize is not
     * positive, the drawable's existing bounds are used as they are. The icon goes on the left,
     * and failures are logged without rethrowing.
     */
    public final void setIconDrawable(Drawable iconD, int color, int dpxSize) {
        try {
            if (iconD != null) {
                iconD.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                if (dpxSize > 0) {
                    iconD.setBounds(0, 0, dpxSize, dpxSize);
                }
                setCompoundDrawables(iconD, null, null, null);
            }
        } catch (Exception err) {
            AppLog.debugError("PackagerRecorderOptimizer", err);
        }
    }

    /**
     * Tints with the current default text colour, or black if there are no text colours.
     */
    public void setTextViewDrawableColor(Drawable iconD, int iconSize) {
        int iconColor = getTextColors() != null ? getTextColors().getDefaultColor() : Color.BLACK;
        setIconDrawable(iconD, iconColor, iconSize);
    }

    @Override
    public void addCommands(ButtonDescriptor... newCommand) {
        commandHelper.addCommands(newCommand);
    }
}
