package dalvovo.bitset;

/**
 * An <code>Action</code> represents some code to run.
 */
public interface Action {
	/**
	 * Takes no input and returns no result, so any effect is a side effect.
	 */
	public void run();
}
