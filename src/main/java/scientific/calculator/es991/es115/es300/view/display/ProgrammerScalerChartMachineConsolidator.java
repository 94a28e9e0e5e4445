package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A read-only result display: the table and result rows show their labels and values in it.
 */
public class ProgrammerScalerChartMachineConsolidator extends PlatformVisualizerAddressRescuer {

    public ProgrammerScalerChartMachineConsolidator(Context context) {
        super(context);
    }

    public ProgrammerScalerChartMachineConsolidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgrammerScalerChartMachineConsolidator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
