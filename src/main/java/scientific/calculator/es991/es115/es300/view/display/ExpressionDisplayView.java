/*
 * Declares an expression display that adds nothing to its base class,
 * PlatformVisualizerAddressRescuer. Its three constructors pass the context, the attributes and
 * the default style attribute straight through, so all of its behaviour comes from that base.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expression display used by settings previews, font previews, dialogs and matrix editors.
 */
public class ExpressionDisplayView extends PlatformVisualizerAddressRescuer {

    public ExpressionDisplayView(Context context) {
        super(context);
    }

    public ExpressionDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressionDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
