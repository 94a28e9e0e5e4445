/*
 * Abstract base holding a string builder, an instant and a comparator for subclasses, with static
 * and instance methods that each return null.
 */
package dalvovo.support6;

abstract class Sink {

	private java.lang.StringBuilder builder;

	private java.time.Instant instant;

	public Sink() {
	}

	public static java.lang.Thread thread(byte value, java.io.InputStreamReader inputStreamReader, java.io.FileReader fileReader) {
		return null;
	}

	static java.lang.CharSequence charSequence;

	public static dalvovo.builders.ResultBuilder resultBuilder(java.io.DataInputStream dataInputStream, java.lang.Number number) {
		return null;
	}

	public dalvovo.display4.ResultHolder resultHolder(java.io.DataOutputStream dataOutputStream, java.lang.Short aShort) {
		return null;
	}

	/**
	 * The only synchronized method here, locking the Sink instance for the duration of the call.
	 */
	public synchronized dalvovo.model.ComputeResult computeResult(java.io.FileWriter fileWriter, java.time.Duration duration) {
		return null;
	}

	protected java.util.Comparator comparator;

}
