/*
 * Binary operation returning t / u with ordinary double division semantics.
 */
package dalvovo.operators3;

import dalvovo.operators.BinaryOperation;

public class DivideOperator implements BinaryOperation {
	@Override
	public double apply(double t, double u) {
		return t/u;
	}
}
