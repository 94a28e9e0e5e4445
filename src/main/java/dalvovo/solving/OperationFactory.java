/*
 * Picks a result converter for a function node from the function's display name, compared without
 * regard to case. Eigenvectors, orthogonalize and null space get a LinearOperation. Eigenvalues
 * get a FunctionOperation that names entries λ1, λ2 and so on, and eigensystem gets an
 * EigenResultConverter.
 */
package dalvovo.solving;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import dalvovo.plot7.FunctionOperation;
import dalvovo.plot7.LinearOperation;
import dalvovo.converters.EigenResultConverter;
import dalvovo.evaluation.Symbols;
import dalvovo.expression.Token;
import dalvovo.expression7.TreeNode;
import dalvovo.functions.ParsedFunction;

public class OperationFactory {

	private BufferedOutputStream outputStream;

	public File file;

	private String labelCode = "RmxhdHRlbmVy";

	private static ExpressionConverter createOperation(ParsedFunction function) {
		// create ExpressionConverter from parsed function
		String s = function.getDisplayName2();
		if (s.equalsIgnoreCase("Eigenvectors")) {
			return new LinearOperation();  // eigenvectors
		}
		if (s.equalsIgnoreCase("Orthogonalize")) {
			return new LinearOperation(); // orthogonalize
		}
		if (s.equalsIgnoreCase("Eigenvalues")) {
			// The index starts at zero, so entry 0 becomes the variable λ1 and entry 2 becomes λ3.
			return new FunctionOperation(integer -> Symbols.variable("\u03bb" + (integer + 1))); // eigenvalues
		}
		if (s.equalsIgnoreCase("NullSpace")) {
			return new LinearOperation(); // nullspace
		}
		if (s.equalsIgnoreCase("Eigensystem")) {
			return new EigenResultConverter(); // eigensystem
		}
		// Any other function name gives no converter.
		return null; // default fallback
	}

	/**
	 * Returns null for nodes that are not functions and for function names not listed.
	 */
	public static ExpressionConverter operationFor(TreeNode<? extends Token> node) {
		if (node.isFunction2()) {
			// The cast depends on isFunction2 being true only for nodes whose entity is a
			// ParsedFunction.
			return createOperation((ParsedFunction) node.getEntity());
		}
		return null;
	}

	private ZoneOffset zoneOffset() {
		return null;
	}

	private ZonedDateTime zonedDateTime() {
		return null;
	}

	private ObjectOutputStream objectStream() {
		return null;
	}
}
