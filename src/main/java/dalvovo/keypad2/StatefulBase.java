/*
 * Adds a flag, a sequence number and two private writers to KeypadButtons.
 */
package dalvovo.keypad2;

import java.io.BufferedWriter;
import java.io.DataOutputStream;

public class StatefulBase extends KeypadButtons {
	
	protected Boolean flag;
	public Long sequenceNumber;
	private DataOutputStream dataOutput;
	private BufferedWriter writer;

}
