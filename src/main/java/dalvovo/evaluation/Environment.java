package dalvovo.evaluation;

import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;

/**
 * Defines the binding interface
 */
public interface Environment {
	/**
	 * Put a binding into the table
	 * @param name
	 * The name
	 * @param binding
	 * The binding
	 */
	void putBinding(String name, ArrayExpression binding);

	/**
	 * Put a value into the table
	 * @param name
	 * The name
	 * @param value
	 * The value
	 */
	void putValue(String name, ExpressionList value);

	/**
	 * Get a binding from the table
	 * @param name
	 * The binding name
	 * @return
	 * The binding
	 */
	ArrayExpression getBinding(String name);

	/**
	 * Get a value from the table
	 * @param name
	 * The name
	 * @return
	 * The value
	 */
	ExpressionList getValue(String name);
}
