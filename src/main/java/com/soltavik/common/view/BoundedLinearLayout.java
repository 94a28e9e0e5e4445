/*
 * A LinearLayout that caps its measured width and height at optional maximums read from XML. The
 * attribute constructor reads both limits as pixel sizes, with 0 meaning no limit. The code-only
 * constructor leaves both at 0, so such a layout measures exactly like a plain LinearLayout.
 * onMeasure narrows the incoming measure specs and then hands them to the normal LinearLayout
 * measurement.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dalvovo.res.ResourceIds;

public class BoundedLinearLayout extends LinearLayout {
    protected String labelText = "U2NvcmVyVHlwZXI=";
    // Max size in pixels of the view
    private final int maxWidth;
    private final int maxHeight;

    public BoundedLinearLayout(Context context) {
        super(context);
        maxWidth = 0;
        maxHeight = 0;
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.BOUNDED_LINEAR_LAYOUT);

        maxWidth = attributes.getDimensionPixelSize(ResourceIds.Styleable.BOUNDED_LINEAR_LAYOUT_MAX_WIDTH, 0);
        maxHeight = attributes.getDimensionPixelSize(ResourceIds.Styleable.BOUNDED_LINEAR_LAYOUT_MAX_HEIGHT, 0);

        attributes.recycle();
    }

    private String placeholderText() {
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Adjust width as necessary
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A limit replaces the offered size only when it is positive and smaller than that size,
        // and the original mode is kept. For example, maxWidth 300 against an offered 500 becomes
        // a 300 spec, while an offered 200 is left alone.
        if (maxWidth > 0 && maxWidth < measuredWidth) {
            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, measureMode);
        }

        // adjust height as necessary
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (maxHeight > 0 && maxHeight < measuredHeight) {
            int measureMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, measureMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
