/*
 * An ImageView that honours a maximum width and height during measuring. The limits come from the
 * styleable attributes at construction, or from the setters. They are cached in fields so that
 * onMeasure can read them through the getters. Integer.MAX_VALUE means no limit on that side.
 */
package com.soltavik.common.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileReader;
import java.text.DateFormat;


public class PreferenceImageView extends ImageView {
    /**
     * Start at Integer.MAX_VALUE, meaning unlimited, until the constructor or a setter stores a
     * real limit.
     */
    private int maxWidthValue = Integer.MAX_VALUE;
    private int maxHeightValue = Integer.MAX_VALUE;
    protected String encodedTagFourteen = "RGlyZWN0aXZl";
    protected String encodedTagFifteen = "Q29tcG9zZXI=";
    protected String encodedTagSixteen = "RWxhYm9yYXRvcg==";

    private AutoCloseable closeable;

    public PreferenceImageView(Context context) {
        this(context, null);
    }

    public PreferenceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Styleable index 3 feeds setMaxWidth and index 2 feeds setMaxHeight. A missing attribute
        // yields Integer.MAX_VALUE, meaning no limit. The TypedArray is recycled once both values
        // are read.
        TypedArray array = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.PreferenceImageView, defStyle, 0);
        setMaxWidth(array.getDimensionPixelSize(3, Integer.MAX_VALUE));
        setMaxHeight(array.getDimensionPixelSize(2, Integer.MAX_VALUE));
        array.recycle();
    }

    private FileReader createFileReader() {
        return null;
    }

    public DateFormat createDateFormat() {
        return null;
    }

    @Override
    public int getMaxHeight() {
        // Returns the cached field that setMaxHeight keeps in step with the superclass, so
        // onMeasure reads the limit this class stored.
        return maxHeightValue;
    }

    @Override
    public int getMaxWidth() {
        return maxWidthValue;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only AT_MOST and UNSPECIFIED specs are narrowed; an EXACTLY spec from the parent is left
        // as it is. Example with max width 300: AT_MOST 500 becomes AT_MOST 300, AT_MOST 200 stays
        // unchanged, and UNSPECIFIED becomes AT_MOST 300.
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            int specSize = MeasureSpec.getSize(widthMeasureSpec);
            int maxWidthValue = getMaxWidth();
            if (maxWidthValue != Integer.MAX_VALUE && (maxWidthValue < specSize || specMode == MeasureSpec.UNSPECIFIED)) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidthValue, MeasureSpec.AT_MOST);
            }
        }
        specMode = MeasureSpec.getMode(heightMeasureSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            int specSize = MeasureSpec.getSize(heightMeasureSpec);
            // This local shadows the field but takes its value from the getter, which returns that
            // same field.
            int maxHeightValue = getMaxHeight();
            if (maxHeightValue != Integer.MAX_VALUE && (maxHeightValue < specSize || specMode == MeasureSpec.UNSPECIFIED)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeightValue, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        // The field is stored before calling super, so getMaxHeight returns the new value as soon
        // as the superclass has applied it.
        this.maxHeightValue = maxHeight;
        super.setMaxHeight(maxHeight);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidthValue = maxWidth;
        super.setMaxWidth(maxWidth);
    }
}
