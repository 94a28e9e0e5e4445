/*
 * Interface for expression nodes, with TruthValue checks on realness, positivity and sign, boolean
 * shape tests, copying, and text output per parser kind or evaluation config.
 */
package dalvovo.expression7;

import dalvovo.context.EvaluationConfig;
import dalvovo.latex4.ParserKind;

public interface Node2 {
	TruthValue getRealness();

	boolean isAtomic();

	boolean isConstant();

	String format(ParserKind parserKind);

	boolean isInteger();

	TruthValue getPositivity();

	boolean isReal();

	/**
	 * Implementations answer false unless they override it, and isRule below does the same.
	 */
	default boolean isVariable() {
		return false;
	}

	boolean isFunction();

	Node2 copy();

	boolean isSimplified();

	default boolean isRule() {
		return false;
	}

	TruthValue getNegativeSign();

	String toText(EvaluationConfig ctx);

	boolean isLeaf();

}
