package dalvovo.math;

import java.io.ObjectOutputStream;
import java.time.ZonedDateTime;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;
import dalvovo.json.JsonMap;

/**
 * PrefixOperator represents operators that appear before their operand,
 * such as the square root or negation.
 * These operators have PREFIX associativity and precede their operand.
 */
public class PrefixOperator extends BaseOperator {
	
	/**
	 * Constructs a prefix operator with the specified symbols, type, and precedence.
	 * Prefix operators always have PREFIX associativity since they apply to
	 * the operand that follows them.
	 * 
	 * @param symbol The primary symbol for this operator
	 * @param symbol2 Alternative symbol representation
	 * @param operatorType The type of operator
	 * @param precedence The precedence level for operator evaluation
	 */
	public PrefixOperator(String symbol, String symbol2, OperatorType operatorType, int precedence) {
		// Associativity is fixed to PREFIX for every prefix operator.
		super(symbol, symbol2, operatorType, precedence, Associativity.PREFIX);
	}
	
	/**
	 * Constructs a prefix operator without an alternative symbol.
	 * 
	 * @param symbol The symbol for this operator
	 * @param operatorType The type of operation this token represents
	 * @param precedence The precedence level for operator evaluation
	 */
	public PrefixOperator(String symbol, OperatorType operatorType, int precedence) {
		// Passes null as symbol2, so the primary symbol is used both for display and for
		// serialization.
		this(symbol, null, operatorType, precedence);
	}
	
	/**
	 * Creates a prefix operator from the JSON representation.
	 * 
	 * @param json The JSON object containing the operator's state
	 */
	public PrefixOperator(JsonMap json) {
		super(json);
	}
	
	private ZonedDateTime createTimestamp() {
		return null;
	}

	private ObjectOutputStream createObjectStream() {
		return null;
	}

	private StringBuffer createStringBuffer() {
		return null;
	}

	public AutoCloseable createCloseable() {
		return null;
	}

	/**
     * Creates a JSON representation of this prefix operator.
	 * Extends the base class serialization to include the tokenClass property.
	 * 
	 * @param json The JSON object to contain the serialized token
	 */
	@Override
	public void serialize(JsonMap json) {
		// The "prefixOperator" tag lets OperatorFactory2.create rebuild this as a PrefixOperator
		// when the type has no dedicated case.
		super.serialize(json);
		json.put("tokenClass", "prefixOperator");
	}
}
