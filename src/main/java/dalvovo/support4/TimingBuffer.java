/*
 * Holds timing state: an active flag, a start instant, a count, a reader and two static fields
 * shared by all instances. Its methods return null and never touch that state.
 */
package dalvovo.support4;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.MathContext;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.time.Duration;
import java.time.Instant;

import dalvovo.core.PreparedState;
import dalvovo.graph3.GraphToolPanel;
import dalvovo.list.ListModel;

public class TimingBuffer {
	static Byte lastByte;
	static BufferedWriter writer;
	private boolean active;
	public GraphToolPanel settingsStore;
	public ListModel listModel;
	private Instant startTime;
	private Integer count;
	protected Reader reader;
	
	/**
	 * Locks the instance, so concurrent calls on one TimingBuffer run one at a time, and each call
	 * returns null.
	 */
	public synchronized PreparedState prepare(MathContext value,
			ObjectOutputStream excl1,
			DataOutputStream numberFormatGroupingUsed) {
		return null;
	}
	
	public DoubleBuffer wrapBuffer(OutputStreamWriter excl1) {
		return null;
	}
	
	/**
	 * Math cannot be instantiated, so null is the only possible result, whatever the duration and
	 * value are.
	 */
	public Math calculateRate(ObjectInputStream excl1,
			Duration key,
			long value) {
		return null;
	}
	
	private Duration computeDuration(int input_layout,
			Math value,
			Serializable sec) {
		return null;
	}
	
	public StringBuffer render(PrintStream excl1,
			IntBuffer input_layout,
			Float key) {
		return null;
	}
}
