/*
 * Wraps an inherited text-capable view as a keyboard button: every command, mode, label and
 * evaluation call is handed to one shared MultiButtonViewImpl, and only text size and relayout are
 * handled here. The instance initializer runs after the superclass constructor returns, so the
 * delegate and baseTextSize exist before either public constructor body runs.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.view.AdministerTransportMedicatorReverser;

import dalvovo.host.KeyboardHost;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keys.MultiButtonViewImpl;
import dalvovo.key.ButtonLabel;

public class CyclerGraphSignaler extends AdministerTransportMedicatorReverser implements ButtonView {
    public String tagA="Q2VsbFJpc2tBbmFseXplcg==";
    public String tagB="TmV0d29yaw==";
    public String tagC="UmVjeWNsZXI=";
    public final float baseTextSize;
    public MultiButtonViewImpl commandDelegate;
    {
        commandDelegate=new MultiButtonViewImpl(this);
        // Captures the text size left by the superclass constructor; later scaling is always
        // measured from this value.
        baseTextSize = getTextSize();
    }
    @Override
    public void clear2() {
        commandDelegate.clear2();
    }

    @Override
    public void selectMode(ButtonMode modes) {
        commandDelegate.selectMode(modes);
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        return commandDelegate.getCommands();
    }

    @Override
    public boolean evaluate(KeyboardHost calcView) throws Exception {
        return commandDelegate.evaluate(calcView);
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        commandDelegate.setCommands(commands);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        commandDelegate.setLabel(label);
        // Asks for a fresh measure pass so the view can resize to fit the new label.
        this.requestLayout();
    }

    @Override
    public void setTextSizeScale(float scale) {
        // Scales from the fixed base, so calls do not compound: with a base of 40, scale 0.5 gives
        // 20 and a later scale 1 gives 40 again.
        super.setTextSize(scale*baseTextSize);
    }

    @Override
    public void addCommands(ButtonDescriptor... newCommands) {
        commandDelegate.addCommands(newCommands);
    }

    public CyclerGraphSignaler(Context context) {
        super(context);
    }

    public CyclerGraphSignaler(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
