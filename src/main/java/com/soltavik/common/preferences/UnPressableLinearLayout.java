/*
 * A LinearLayout that does not pass its pressed state down to its children. dispatchSetPressed is
 * overridden to do nothing, so when the layout is pressed, its child views do not switch to their
 * pressed appearance.
 */
package com.soltavik.common.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.BufferedWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.time.LocalDateTime;

public class UnPressableLinearLayout extends LinearLayout {
    private String encodedTagSeventeen = "TW90aW9u";

    protected LocalDateTime timestamp;
    public StringWriter stringWriter;
    private DateFormat dateFormat;

    public UnPressableLinearLayout(Context context) {
        this(context, null);
    }

    public UnPressableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        // Skipping the superclass call is what keeps the pressed state from reaching the children;
        // the layout's own pressed state is still set by View.
        return;
    }



    private StringBuffer createStringBuffer() {
        return null;
    }

    private ByteBuffer createByteBuffer() {
        return null;
    }

    public BufferedWriter createBufferedWriter() {
        return null;
    }

    public PrintWriter createPrintWriter() {
        return null;
    }
}
