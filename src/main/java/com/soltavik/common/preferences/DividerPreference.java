/*
 * A preference row that always uses one fixed layout resource. Each of its constructors sets that
 * layout after the superclass constructor, so the row looks the same whichever constructor creates
 * it, from code or from preference XML. Binding adds nothing to the base Preference behaviour.
 */
package com.soltavik.common.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.preference.Preference;

import java.io.BufferedInputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.text.DateFormatSymbols;

import scientific.calculator.es991.es115.es300.R;

import androidx.preference.PreferenceViewHolder;

@Keep
public class DividerPreference extends Preference {
    private String encodedTagEighteen = "U2VnbWVudGVy";
    public String encodedTagNineteen = "R3JhcGhpYw==";
    private String encodedTagTwenty = "TWltZQ==";

    private DateFormatSymbols dateFormatSymbols;
    private AutoCloseable closeable;
    protected StringBuffer stringBuffer;

    public DividerPreference(Context context) {
        // Each constructor sets the layout after super, so it overrides any layout the superclass
        // took from XML attributes or styles.
        super(context);
        setLayoutResource(R.layout.task_multiplier_request_packet_descriptor_uploader_digester);
    }

    public DividerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.task_multiplier_request_packet_descriptor_uploader_digester);
    }

    public DividerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.task_multiplier_request_packet_descriptor_uploader_digester);
    }

    public DividerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.task_multiplier_request_packet_descriptor_uploader_digester);
    }

    private BufferedInputStream createBufferedInputStream() {
        return null;
    }

    private StringBuffer createStringBuffer() {
        return null;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        // Only the default Preference binding runs; the row's content comes entirely from the
        // fixed layout.
        super.onBindViewHolder(holder);
    }

    public InputStreamReader createInputStreamReader() {
        return null;
    }

    public FloatBuffer createFloatBuffer() {
        return null;
    }
}
