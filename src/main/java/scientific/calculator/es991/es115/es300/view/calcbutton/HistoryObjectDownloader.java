/*
 * Treats a LinearLayout as one keyboard button: every ButtonView call is forwarded to a
 * MultiButtonViewImpl created for this view, so the layout's children play no part in commands,
 * modes or evaluation. The delegate is built in an instance initializer, which runs before the
 * body of each of the three constructors.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import dalvovo.host.KeyboardHost;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keys.MultiButtonViewImpl;
import dalvovo.key.ButtonLabel;

public class HistoryObjectDownloader extends LinearLayout implements ButtonView {
    public String tagA="VG9wb2xvZ3k=";
    public String tagB="UmVzdW1lcg==";
    public MultiButtonViewImpl commandDelegate;
    {
        // The initializer covers all three constructors, so no constructor path is left without a
        // delegate.
        initDelegate();
    }

    public HistoryObjectDownloader(Context context) {
        super(context);
    }

    public HistoryObjectDownloader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryObjectDownloader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void clear2() {
        commandDelegate.clear2();
    }

    @Override
    public void selectMode(ButtonMode modes) {
        commandDelegate.selectMode(modes);
    }

    /**
     * Being final, this cannot be overridden, so the initializer always builds the delegate the
     * same way.
     */
    public final void initDelegate() {
        commandDelegate = new MultiButtonViewImpl(this);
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
        // Unlike a text button, no relayout is requested after the label changes.
        commandDelegate.setLabel(label);
    }

    /**
     * Text scaling is ignored because this view sizes itself as a layout.
     */
    @Override
    public void setTextSizeScale(float scale) {
        // no op
    }

    @Override
    public void addCommands(ButtonDescriptor... newCommands) {
        commandDelegate.addCommands(newCommands);
    }
}
