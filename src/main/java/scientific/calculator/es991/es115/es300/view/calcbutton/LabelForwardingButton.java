/*
 * Calculator key built on PackagerRecorderOptimizer that routes both getCommands and setLabel to
 * the inherited commandHelper, so that one helper holds the key's label and its command list. The
 * three constructors only pass through to the base class.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import dalvovo.key.ButtonLabel;
import dalvovo.keys.ButtonDescriptor;

/**
 * Calculator key that passes labels to commandHelper, whereas the base class ignores setLabel.
 */
public class LabelForwardingButton extends PackagerRecorderOptimizer {

    @SuppressWarnings("unused")
    public String encodedTokenA = "Q29kZWNzUm93SW5mbHVlbmNlcg==";

    @SuppressWarnings("unused")
    public String encodedTokenB = "SGFzaERlaW5pdGlhbGl6ZXI=";

    @SuppressWarnings("unused")
    public String encodedTokenC = "U3BlY3RydW0=";

    public LabelForwardingButton(Context context) {
        super(context);
    }

    public LabelForwardingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelForwardingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        // Returns the helper's list as it is; this method makes no copy of its own.
        return commandHelper.getCommands();
    }

    @Override
    public void setLabel(ButtonLabel newLabel) {
        // Depends on commandHelper, which the base class constructor has already created.
        commandHelper.setLabel(newLabel);
    }

}
