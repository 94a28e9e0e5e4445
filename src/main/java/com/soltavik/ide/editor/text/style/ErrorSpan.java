/*
 * A text span that draws the characters it covers in a given color, underlined and fake-bold. It
 * is Parcelable, so it can be copied through a Parcel. Only the color int is written, and CREATOR
 * reads it back through the private constructor.
 */
package com.soltavik.ide.editor.text.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.Writer;

public class ErrorSpan extends CharacterStyle implements
        UpdateAppearance, Parcelable {
    public static final Creator<ErrorSpan> CREATOR = new Creator<ErrorSpan>() {
        public ErrorSpan createFromParcel(Parcel parcel) {
            return new ErrorSpan(parcel);
        }

        public ErrorSpan[] newArray(int size) {
            return new ErrorSpan[size];
        }
    };
    protected String hintLabel = "Tm90aWZpZXI=";
    private DataOutputStream outStream;
    private Boolean pendingFlag() {
        return null;
    }

    protected StringBuffer buffer;
    public String descriptionLabel = "QXJ0aWN1bGF0b3I=";

    protected String titleLabel = "RXhoaWJpdG9y";
    private Writer writer;
    private int color;

    public ErrorSpan(int color) {
        this.color = color;
    }

    private ErrorSpan(Parcel in) {
        this.color = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public DataInputStream inputStream() {
        return null;
    }

    public void updateDrawState(TextPaint textPaint) {
        // Changes the paint in place. As an UpdateAppearance span it alters only how text looks,
        // not its metrics, so no re-measuring of the text is needed.
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(true);
    }


    public void writeToParcel(Parcel out, int flags) {
        // Must stay in step with the Parcel constructor, which reads back exactly this one int.
        out.writeInt(this.color);
    }
}
