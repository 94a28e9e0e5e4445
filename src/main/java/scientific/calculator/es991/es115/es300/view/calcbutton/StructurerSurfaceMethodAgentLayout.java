/*
 * A calculator key that shows its label through a formula display view. Gestures and the cursor
 * are turned off, so it behaves only as a button. Commands and labels are forwarded to a
 * MultiButtonViewImpl created during setup. Text scaling is relative to the text size captured at
 * that time.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;

import dalvovo.host.KeyboardHost;
import dalvovo.key.ButtonLabel;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.MultiButtonViewImpl;

public class StructurerSurfaceMethodAgentLayout extends DeterminerResequencerPartitionSubstitutor implements ButtonView {

    public float baseTextSize;
    public MultiButtonViewImpl commandHelper;

    public StructurerSurfaceMethodAgentLayout(Context context) {
        super(context);
        setupCalcFormulaView(context);
    }

    public StructurerSurfaceMethodAgentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupCalcFormulaView(context);
    }

    public StructurerSurfaceMethodAgentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupCalcFormulaView(context);
    }

    /**
     * Called from every constructor after super, so commandHelper exists before any ButtonView
     * method is used.
     */
    private void setupCalcFormulaView(Context context) {
        commandHelper = new MultiButtonViewImpl(this);
        setEnableGestureDetector(false);
        setCursorEnable(false);
        baseTextSize = getTextSize();
    }


    @Override
    public void clear2() {
        commandHelper.clear2();
    }

    @Override
    public void selectMode(ButtonMode mode) {
        commandHelper.selectMode(mode);
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        return commandHelper.getCommands();
    }

    @Override
    public boolean evaluate(KeyboardHost host) throws Exception {
        return commandHelper.evaluate(host);
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> preAr) {
        commandHelper.setCommands(preAr);
    }

    @Override
    public void setLabel(ButtonLabel newLabel) {
        commandHelper.setLabel(newLabel);
        // A new label can change the content's size, so layout is requested to measure it again.
        requestLayout();
    }

    @Override
    public void setTextSizeScale(float v) {
        // Scales from the size captured at setup, not the current size. Example: v = 2 with a base
        // of 30 gives 60, and calling it again with 2 still gives 60.
        float scaledFontSize = v * baseTextSize;
        super.setTextSize(scaledFontSize);
    }

    @Override
    public void addCommands(ButtonDescriptor... commands) {
        commandHelper.addCommands(commands);
    }

}
