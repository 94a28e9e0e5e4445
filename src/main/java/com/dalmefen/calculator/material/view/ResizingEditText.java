/*
 * Fits the text to the measured width and height by picking a text size between a minimum and
 * maximum read from layout attributes, stepping upward from the minimum until the next step no
 * longer fits. onMeasure records the space left inside the padding and applies the fitted size,
 * and setText refits through updateTextSize. All size changes go through the setTextSize override,
 * which tells the registered listener the previous size in pixels whenever the size really
 * changes.
 */
package com.dalmefen.calculator.material.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import dalvovo.app.Styleable;

public class ResizingEditText extends AppCompatEditText {
    public final Paint textPaint = new TextPaint();
    public float maxTextSize;
    public float minTextSize;
    public float stepTextSize;
    public int availableWidth = -1;
    public int availableHeight = -1;
    public OnTextSizeChangeListener textSizeListener;
    public String storedValue = "QnVyZWF1";

    public ResizingEditText(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ResizingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes the three sizes stay zero, so findFittingTextSize sees max <= min and
        // always keeps the current size.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleable.RESIZING_EDIT_TEXT, 0, 0);
        maxTextSize = a.getDimension(Styleable.RESIZING_EDIT_TEXT_MAX_TEXT_SIZE, getTextSize());
        minTextSize = a.getDimension(Styleable.RESIZING_EDIT_TEXT_MIN_TEXT_SIZE, getTextSize());
        // When no step is given the range is split into three steps, e.g. max 40 and min 20 give a
        // step of about 6.67.
        stepTextSize = a.getDimension(Styleable.RESIZING_EDIT_TEXT_STEP_TEXT_SIZE, (maxTextSize - minTextSize) / 3f);
        a.recycle();

        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        // The minimum height leaves 20% over the largest size, plus the vertical padding.
        setMinimumHeight((int) (maxTextSize * 1.2) + getPaddingBottom() + getPaddingTop());
    }

    // Grows the size step by step from the minimum while the text still fits
    public float findFittingTextSize(final String text) {
        // Before the first measure availableWidth is -1, so the current size is kept.
        if (availableWidth < 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }
        float bestFittingSize = minTextSize;
        while (bestFittingSize < maxTextSize) {
            // With min 20, max 40 and step 6.67 the tries are 26.67, 33.33 and then 40, clamped to
            // the maximum; if 33.33 is too wide the result is 26.67. The minimum is returned even
            // when it does not fit either.
            float size = Math.min(bestFittingSize + stepTextSize, maxTextSize);
            textPaint.setTextSize(size);
            if ((textPaint.measureText(text) > availableWidth)
                    || (0f * size / 2f + size > availableHeight)){
                break;
            } else {
                bestFittingSize = size;
            }
        }
        return bestFittingSize;
    }

    public void updateTextSize() {
        float oldTextSize = getTextSize();
        float newTextSize = findFittingTextSize(getText().toString());
        if (oldTextSize != newTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        availableHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // This applies the fitted size even when it is unchanged; the setTextSize override only
        // notifies on a real change.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, findFittingTextSize(getText().toString()));
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        textSizeListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        // getTextSize is in pixels, so the listener always gets the old size in pixels whatever
        // unit is passed.
        float oldSize = getTextSize();
        super.setTextSize(unit, size);
        if (textSizeListener != null && getTextSize() != oldSize) {
            textSizeListener.onTextSizeChanged(this, oldSize);
        }
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(TextView textView, float oldSize);
    }
}
