package dalvovo.reflect2;

import dalvovo.Gh.Function;

/**
 * Exposes the modifiers of a function.
 */
public interface FunctionModifiers<R> extends Invocable<R>, Function<R> {

	/**
	 * Specifies if this function is suspending or not.
	 *
	 * @return - true if suspended, else false.
	 */
	@Override
	boolean isSuspend();

	/**
	 * Specifies if this function is external.
	 *
	 * @return - true if it is external, else false.
	 */
	boolean isExternal();

	/**
	 * Specifies if this function is infix.
	 *
	 * @return - true if it is infix, else false.
	 */
	boolean isInfix();

	/**
	 * Specifies if this function is inline.
	 *
	 * @return - true if it is inline, else false.
	 */
	boolean isInline();

	/**
	 * Specifies if this function is an operator.
	 *
	 * @return - true if it is an operator, else false.
	 */
	boolean isOperator();

}
