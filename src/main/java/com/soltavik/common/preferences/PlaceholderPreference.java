/*
 * A plain Preference that lets other code hook into view binding. A BindViewHolderListener stored
 * through setOnBindViewHolder is called with the view holder each time the preference is bound,
 * after the default binding has filled the row. SegmentPreference extends this class, and the
 * listener type is declared there.
 */
package com.soltavik.common.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.preference.Preference;

import java.io.OutputStreamWriter;
import java.io.Reader;

import androidx.preference.PreferenceViewHolder;

@Keep
public class PlaceholderPreference extends Preference {

    private String encodedTagOne = "VGVzdA==";
    private String encodedTagTwo = "RGlzcGxheWVy";
    private String encodedTagThree = "VGludGVy";

    /**
     * Null until setOnBindViewHolder is called; while null, binding does only the default work.
     */
    private SegmentPreference.BindViewHolderListener onBindViewHolder;


    public PlaceholderPreference(Context context) {
        super(context);
    }

    public PlaceholderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlaceholderPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private Reader createReader() {
        return null;
    }

    public StringBuilder createStringBuilder() {
        return null;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        if (onBindViewHolder != null) {
            // Runs after super.onBindViewHolder, so the listener sees the row already filled with
            // title, summary and the other default content.
            onBindViewHolder.onBind(holder);
        }
    }

    public OutputStreamWriter createOutputStreamWriter() {
        return null;
    }

    /**
     * Replaces any earlier listener; passing null turns the hook off for later binds.
     */
    public void setOnBindViewHolder(SegmentPreference.BindViewHolderListener onBindViewHolder){
        this.onBindViewHolder = onBindViewHolder;
    }
}
