/*
 * Sends every outside call to setExpression through displayInput, so a value shown here is laid
 * out the same way as typed input. displayInput stores the value by calling setExpression again.
 * The laying flag marks that inner call, which then goes straight to the base class and stops the
 * recursion after one level.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.util.AttributeSet;

import dalvovo.expression5.ExpressionList;

/**
 * A read-only result display: the table and result rows show their labels and values in it.
 */
public class ProgrammerScalerChartMachineConsolidator extends PlatformVisualizerAddressRescuer {
    /** Set while the value is being laid out: displayExpression stores it through setExpression. */
    private boolean laying;

    public ProgrammerScalerChartMachineConsolidator(Context context) {
        super(context);
    }

    public ProgrammerScalerChartMachineConsolidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgrammerScalerChartMachineConsolidator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A value set here is shown at once: it is laid out as displayInput lays out the input. */
    @Override
    public void setExpression(ExpressionList expression) {
        // The nested call made during layout only stores the value.
        if (laying) {
            super.setExpression(expression);
            return;
        }
        laying = true;
        try {
            // displayInput gets a new list built from the argument, not the caller's list itself.
            displayInput(new ExpressionList(expression));
        } finally {
            // Clearing the flag in finally matters: if layout throws, a flag left set would make
            // every later call skip layout.
            laying = false;
        }
    }
}
