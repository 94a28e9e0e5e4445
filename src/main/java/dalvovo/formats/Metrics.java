/*
 * Value accessors in which defaultValue is the only method with a usable result, the primitive 0L;
 * every other method returns null.
 */
package dalvovo.formats;

import java.math.BigInteger;

import dalvovo.Ic.ImpliedMultiplicationDialog;

public class Metrics {

	public Runnable createTask() {
		return null;
	}

	public final Number readValue() {
		return null;
	}

	public static long defaultValue() {
		return 0L;
	}

	public BigInteger readBigValue() {
		return null;
	}

	private final ImpliedMultiplicationDialog buildHelper() {
		return null;
	}
}
