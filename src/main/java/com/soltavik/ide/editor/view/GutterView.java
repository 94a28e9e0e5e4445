/*
 * A plain View subclass whose constructors all call an empty init, so it measures and draws
 * exactly like android.view.View. The two-argument constructor passes null attributes and a style
 * of -1 to init, and only the three-argument one forwards its own arguments.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.util.ArrayList;

import dalvovo.editor5.EditorView;

public class GutterView extends View {

    public RandomAccessFile dataFile;
    private ObjectInputStream inputStream;

    private String titleLabel = "SnNvbg==";
    private String hintLabel = "Q29tcHV0ZXI=";

    public ArrayList lines;
    private EditorView renderer;

    public GutterView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public GutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, null, -1);
    }

    public GutterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
    }

    public ObjectInputStream readStream() {
        return null;
    }

    public Long peekLong() {
        return null;
    }

    public Appendable output() {
        return null;
    }

    public DateFormat dateFormat() {
        return null;
    }
}
