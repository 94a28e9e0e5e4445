package dalvovo.math;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;
import dalvovo.json.JsonMap;

/**
 * PostfixOperator represents operators that appear after their operand.
 * Examples include factorial (!) and percent (%).
 * These operators have POSTFIX associativity and follow their operand.
 */
public class PostfixOperator extends BaseOperator {
	
	public HashMap cache;
	public String encodedThree = "QnJhbmRlcg==";
	private BufferedInputStream input;
	private Boolean enabled;
	
	/**
	 * Constructs a postfix operator with the specified symbols, type, and precedence.
	 * Postfix operators always have POSTFIX associativity since they apply to 
	 * the operand that precedes them.
	 * 
	 * @param symbol The primary symbol for this operator
	 * @param symbol2 Alternative symbol representation
	 * @param operatorType The type of operator
	 * @param precedence The precedence level for operator evaluation
	 */
	public PostfixOperator(String symbol, String symbol2, OperatorType operatorType, int precedence) {
		// Associativity is fixed to POSTFIX; callers choose only the symbols, type and precedence.
		super(symbol, symbol2, operatorType, precedence, Associativity.POSTFIX);
	}
	
	/**
	 * Constructs a postfix operator without an alternative symbol.
	 * 
	 * @param symbol the symbol for this operator
	 * @param operatorType the type of operation this token represents
	 * @param precedence the precedence level for operator evaluation
	 */
	public PostfixOperator(String symbol, OperatorType operatorType, int precedence) {
		// Passes null as symbol2, so getSymbol() returns the primary symbol and no
		// OPERATOR_STRING_KEY is serialized.
		this(symbol, null, operatorType, precedence);
	}
	
	/**
     * Creates a postfix operator from the JSON representation.
	 * 
	 * @param json The JSON object containing the operator's state
	 */
	public PostfixOperator(JsonMap json) {
		super(json);
	}
	
	private ArrayDeque createDeque() {
		return null;
	}
	
	public FileInputStream openFileStream() {
		return null;
	}
	
	public DataInputStream openDataStream() {
		return null;
	}

	/**
     * Creates a JSON representation of this postfix operator.
	 * Extends the base class serialization to include the tokenClass property.
	 * 
	 * @param json The JSON object to contain the serialized token
	 */
	@Override
	public void serialize(JsonMap json) {
		// The "postfixOperator" tag is what OperatorFactory2.create uses to rebuild a
		// PostfixOperator for types without a dedicated case. Subclasses that do not override this
		// method also carry the tag.
		super.serialize(json);
		json.put("tokenClass", "postfixOperator");
	}

}
