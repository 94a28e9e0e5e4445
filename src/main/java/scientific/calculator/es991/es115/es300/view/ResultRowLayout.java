/*
 * ChartSink subclass that adds no behaviour of its own: both constructors pass straight to
 * ChartSink, so the row list can be created in code or inflated from XML with attributes.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.util.AttributeSet;

/** The result list panel's name for the row list ChartSink (controller/ResultListPanel). */
public class ResultRowLayout extends ChartSink {
    public ResultRowLayout(Context context) {
        super(context);
    }

    public ResultRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
