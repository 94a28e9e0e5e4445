package dalvovo.function2;

/**
 * Iterative calculations
 *
 */
public final class Iterations {
	
	/**
	 * Iterate a function where the parameter changes after each iteration.
	 * @param tries The number of iterations to perform
	 * @param initial Initial value to the parameter
	 * @param task Function to calculate a value for the result based on the parameter
	 * @param updater Function to calculate a subsequent value of the parameter based on
	 * the result
	 * @return The last calculated result.
	 * @throws TException Any exception thrown by the function
	 */
	public static <TInput, TResult, TException extends Throwable> TResult iterate(
			int tries, TInput initial,
			ThrowingFunction<TInput, TResult, TException> task,
			Updater<TInput, TResult> updater) throws TException {
		// With tries below 1 the task still runs once, and the updater is not called. Otherwise
		// the updater runs after every application, including the last. Example: tries 3 gives at
		// most three task calls, and a null from the updater stops early.
		TInput current = initial;
		if (tries < 1)
			return task.apply(current);
		do {
			TResult result = task.apply(current);
			current = updater.update(current, result);
			if (current == null || --tries < 1) // stop when new value is empty or end of allowed tries
				return result;
		} while (true);
	}
}
