package dalvovo.evaluation;

public interface Valued<S> {

	/**
	 *
	 * @return
	 * The value associated with this source.
	 */
	S getValue();

	/**
	 * Set the value associated with this source
	 * @param value
	 * The value
	 */
	void setValue(S value);

	/**
	 *
	 * @param value
	 * Set the value of this variable.
	 */
	void assign(S value, Environment environment);

	/**
	 * Is this a function variable?
	 * @return
	 * True if its a function var.
	 */
	boolean isFunctionVar();

	/**
	 * Get the name of this symbol.
	 * @return
	 * The name of a symbol
	 */
	String symbolName();

	/** The symbol's name, as the table and menu screens ask for it. */
	default String getName() {
		return symbolName();
	}

	/**
	 * Indicate if this variable always matches sequences
	 * @return
	 * True if so
	 */
	boolean isSequence();

	/**
	 * Get the value
	 * @param environment
	 * The environment
	 * @return
	 * The value
	 */
	S evaluate(Environment environment);
}
