/*
 * Binary operation returning the double product of its two operands.
 */
package dalvovo.operators3;

import dalvovo.operators.BinaryOperation;

public class MultiplyOperator implements BinaryOperation {
	@Override
	public double apply(double x, double y) {
		return x*y;
	}
	
}
