package dalvovo.function2;

/**
 * Function to update a value based on a calculation result.
 * @param <TInput> Type of the value to update
 * @param <TResult> Type of the calculation result that might be used in the update
 */
public interface Updater<TInput, TResult> {
	/**
	 * Returning null tells Iterations.iterate to stop and return the latest result.
	 */
	TInput update(TInput oldValue, TResult result);
}
