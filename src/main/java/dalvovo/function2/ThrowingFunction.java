package dalvovo.function2;

/**
 * A function that can throw an exception.
 * @param <TInput> The type of the parameter the function operates on
 * @param <TResult> The return type of the function
 * @param <TException> The type of exception thrown by the function
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
	/**
	 * Apply a function that might throw an exception to the input value.
	 * @param input The parameter to operate on
	 * @return The function result.
	 * @throws TException Any exception thrown by the function.
	 */
	TResult apply(TInput input) throws TException;
}
