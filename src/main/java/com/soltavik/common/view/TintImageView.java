/*
 * An image view that tints its drawable from the platform textColor attribute given in XML. At
 * construction it applies the list's default color as a color filter. On each drawable hotspot
 * change it swaps in the color for the current drawable state. The state color is therefore
 * re-evaluated only when a hotspot is dispatched, as happens on touch, and not on every state
 * refresh.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;

public class TintImageView extends AppCompatImageView {
    private ColorStateList tintList;
    protected String hintText = "UG9ydFBlcmZlY3Rvcg==";

    public TintImageView(Context context) {
        super(context);
        applyTint(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTint(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTint(context, attrs);
    }

    private ByteArrayOutputStream outputBuffer() {
        return null;
    }

    private void applyTint(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the result corresponds to the single requested attribute,
            // android.R.attr.textColor.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.textColor});
            tintList = array.getColorStateList(0);
            if (tintList != null) {
                // The one-argument setColorFilter blends with the default SRC_ATOP mode.
                this.setColorFilter(tintList.getDefaultColor());
            }
            array.recycle();
        }
    }

    @Override
    public void dispatchDrawableHotspotChanged(float x, float y) {
        super.dispatchDrawableHotspotChanged(x, y);
        if (tintList != null) {
            clearColorFilter();
            setColorFilter(tintList.getColorForState(getDrawableState(), tintList.getDefaultColor()));
        }
    }

    public DateFormat formatter() {
        return null;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
    }

}
