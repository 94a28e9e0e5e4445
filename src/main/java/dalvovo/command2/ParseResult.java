package dalvovo.command2;

import java.math.BigInteger;
import java.text.DecimalFormatSymbols;

import dalvovo.host.KeyboardFragment2;
import dalvovo.keys.ButtonView;

/**
 * Base class for controllers providing access to keyboard fragment
 */
public class ParseResult {
    public String primaryTag = "Q2xvbmVTdGF0dXM=";
    public String secondaryTag = "Q29tcHV0ZXI=";
    final KeyboardFragment2 host;
	protected BigInteger counter;
	public ParseResult(KeyboardFragment2 host){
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
