/*
 * Holds the keyboard fragment and forwards buttons to it for registration. dispatchWithRefresh
 * applies DataSource dimming first and then takes the same path as dispatch.
 */
package dalvovo.command2;

import java.math.BigInteger;
import java.text.DecimalFormatSymbols;

import dalvovo.host.BaseKeyboardFragment;
import dalvovo.keys.ButtonView;

/**
 * Base class for controllers providing access to keyboard fragment
 */
public class ButtonRegistrar {
    public String primaryTag = "Q2xvbmVTdGF0dXM=";
    public String secondaryTag = "Q29tcHV0ZXI=";
    /**
     * Set once in the constructor; every dispatch goes to this fragment.
     */
    final BaseKeyboardFragment host;
	protected BigInteger counter;
	public ButtonRegistrar(BaseKeyboardFragment host){
		super(); 
		this.host = host;
	}
	// unused
	private DecimalFormatSymbols getSymbols() {
		return null;
	}
	/**
	 * Registers the button with the host fragment.
	 */
	public void dispatch(ButtonView view) {
		host.registerButton(view);
	}
	public void dispatchWithRefresh(ButtonView view) {
		// Dimming runs before registration and reads the commands already added to the button.
		DataSource.applyDimming(view);
		dispatch(view);
	}
}
