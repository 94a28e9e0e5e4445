/*
 * LinearLayout for a calculator key's caption. After inflation it looks up three TextViews by id,
 * for the main, alpha and shift labels, and keeps them in public fields that the getters return.
 * Callers should read them only after onFinishInflate has run. The casts throw ClassCastException
 * if a view with one of these ids is not a TextView.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import scientific.calculator.es991.es115.es300.R;

/**
 * Key label layout with a main text and alpha and shift captions. Its child views are bound after
 * inflation.
 */
public class KeyLabelLayout extends LinearLayout {

    /**
     * Public and mutable, so code outside this class can replace these views after inflation has
     * bound them.
     */
    public TextView txtMain;
    public TextView txtAlpha;
    public TextView txtShift;

    public KeyLabelLayout(Context context) {
        super(context);
    }

    public KeyLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getTxtAlpha() {
        return txtAlpha;
    }

    public TextView getTxtMain() {
        return txtMain;
    }

    public TextView getTxtShift() {
        return txtShift;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These fields stay null until inflation finishes, and also stay null if the layout lacks
        // those ids.
        txtShift = (TextView) findViewById(R.id.socket_reinitializer_splitter_transmitter);
        txtAlpha = (TextView) findViewById(R.id.processor_responder_enveloper_porter);
        txtMain = (TextView) findViewById(R.id.collector_codec_routine_assessor);
    }
}
