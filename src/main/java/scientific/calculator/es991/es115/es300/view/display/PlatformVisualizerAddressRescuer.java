/*
 * Adds extra names for listener registration to an expression display base. addDisplayListener and
 * addListener both forward to addExpressionListener, and both remove methods forward to
 * removeExpressionListener. No state is kept here, and all registration lives in the base class,
 * so a listener added under one name can be removed under any of the remove names.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.util.AttributeSet;

import dalvovo.editor.ExpressionListener;

/**
 * An expression display that shows a value (an input or a result) and can be selected, copied or inserted from; the base of the value views (IntervalLoggerValueEnumerator) and the read-only result views.
 */
public class PlatformVisualizerAddressRescuer extends DeterminerResequencerPartitionSubstitutor {

    public PlatformVisualizerAddressRescuer(Context context) {
        super(context);
    }

    public PlatformVisualizerAddressRescuer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlatformVisualizerAddressRescuer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The display screens' names for add/removeExpressionListener.

    public void addDisplayListener(ExpressionListener listener) {
        addExpressionListener(listener);
    }

    public void removeDisplayListener(ExpressionListener listener) {
        removeExpressionListener(listener);
    }

    /**
     * Forwards to the same method as addDisplayListener, so both names reach a single listener
     * registry.
     */
    public void addListener(ExpressionListener listener) {
        addExpressionListener(listener);
    }

    public void removeListener(ExpressionListener listener) {
        removeExpressionListener(listener);
    }
}
