/*
 * A background-color span with its own type, so these spans can be queried by class apart from
 * other background spans.
 */
package com.soltavik.ide.editor.text.style;

import android.text.style.BackgroundColorSpan;

import java.text.NumberFormat;

public class WarningSpan extends BackgroundColorSpan {
    private NumberFormat numberFormat;

    public WarningSpan(int color) {
        super(color);
    }


}
