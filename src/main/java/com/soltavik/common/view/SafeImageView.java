/*
 * An image view that tints its drawable with a color state list, choosing the color that matches
 * the view's current drawable state. The list comes either from a styleable text-color attribute
 * at construction or from setTextColor. Every refreshDrawableState call re-applies it as an SRC_IN
 * color filter, so state changes such as pressed or disabled recolor the image. Without a list,
 * the view behaves like a plain AppCompatImageView.
 */
package com.soltavik.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.time.ZoneOffset;

import dalvovo.res.ResourceIds;

public class SafeImageView extends AppCompatImageView {

    protected CharArrayWriter charWriter;
    protected String labelText = "UHJvcGFnYXRvcg==";
    private ThreadGroup threadGroup;
    private Serializable payload;
    public ZoneOffset zoneOffset;

    private ColorStateList textColorList;
    public String tagText = "QXNzZXRDbG9zdXJl";
    public  String titleText = "U3Vycm91bmRlcg==";

    public SafeImageView(Context context) {
        super(context);
        loadStyle(context, null);
    }

    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadStyle(context, attrs);
    }

    public SafeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadStyle(context, attrs);
    }

    private Closeable resource() {
        return null;
    }

    /**
     * Only reads the attribute when inflated from XML; with no attributes the list stays null and
     * no filter is set. Any exception while reading is printed and swallowed, so inflation carries
     * on.
     */
    private void loadStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            try {
                TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SAFE_IMAGE_VIEW);
                textColorList = array.getColorStateList(ResourceIds.Styleable.SAFE_IMAGE_VIEW_TEXT_COLOR);
                // Applies the filter for the initial state right away instead of waiting for the
                // first state change.
                refreshDrawableState();
                array.recycle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private AutoCloseable resourceHandle() {
        return null;
    }

    public PrintStream logStream() {
        return null;
    }

    public DataInputStream inputStream() {
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (textColorList != null) {
            // Falls back to the list's default color when no state entry matches. SRC_IN keeps the
            // drawable's alpha shape and replaces its colors.
            int color = textColorList.getColorForState(getDrawableState(), textColorList.getDefaultColor());
            clearColorFilter();
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Wraps one color as a stateless list, so the same tint holds in every state, and applies it
     * at once.
     */
    public void setTextColor(int color) {
        textColorList = ColorStateList.valueOf(color);
        refreshDrawableState();
    }
}
