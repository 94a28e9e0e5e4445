package dalvovo.evaluation;

import java.io.FileDescriptor;

import dalvovo.errors.OutputException;
import dalvovo.json.JsonMap;
import dalvovo.expression5.ExpressionList;
import dalvovo.constant.NumberToken;
import dalvovo.operator.OperatorType;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

/**
 * Constant expression
 */
public class Constant extends BaseExpression {
	private boolean exact;
	private String unicodeName = "";
	private String shortName = "";
	private String name;
	private String machineExpression;

	/**
	 * Create a specified constant
	 * @param name
	 * The constant name
	 * @param value
	 * The value
	 * @param machineValue
	 * The machine value
	 */
	public Constant(String name, String value, double machineValue) {
		this(OperatorType.CONSTANT, name, value, machineValue);
	}

	/**
	 * Create a specified constant
	 * @param operatorType
	 * The language type
	 * @param name
	 * The constant name
	 * @param value
	 * The value
	 * @param machineValue
	 * The machine value
	 */
	public Constant(OperatorType operatorType, String name, String value, Number machineValue) {
		this(operatorType, name, value, machineValue.toString());
		this.exact = false;
	}

	/**
	 * Create a specified constant
	 * @param operatorType
	 * The language type
	 * @param name
	 * The constant name
	 * @param symbol
	 * The symbol
	 * @param machineValue
	 * The machine value
	 */
	public Constant(OperatorType operatorType, String name, String symbol, String machineValue) {
		super(symbol, operatorType);
		this.name = name;
		this.machineExpression = machineValue;
		exact = true;
		precedence = 300;
	}

	/**
	 * Restore a constant from the map
	 *
	 * @param map
	 * The source map
	 */
	public Constant(JsonMap map) {
		super(map);
		map.requireKeys("stringConstant", "name", "machineExpression");
		exact = map.getBoolean("stringConstant");
		name = map.getString("name");
		machineExpression = map.getString("machineExpression");
	}

	/**
	 * isExact
	 *
	 * @return True if the constant is exact
	 */
	public boolean isExact() {
		return exact;
	}

	/**
	 * Get the constant name
	 *
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	@Override
	public void assign(ExpressionList value, Environment environment) {
		throw new OutputException("Constant can't change value");
	}

	@Override
	public String getDisplayName() {
		return machineExpression;
	}

	public FileDescriptor getDescriptor() {
		return null;
	}

	/**
     * Indicate whether this expression is a conversion operator
     *
     * @return boolean
	 * Always true for constants.
     */
    @Override
	public boolean isConversion() {
    	return true;
    }

	/**
	 * Save this constant in a map
	 *
	 * @param map
	 * The target map
	 */
	@Override
	public void serialize(JsonMap map) {
		super.serialize(map);
		map.put("stringConstant", exact);
		map.put("name", name);
		map.put("machineExpression", machineExpression);
		map.put("tokenClass", "constant");
	}

	/**
	 * Evaluate the constant
	 *
	 * @return The value
	 */
	@Override
	public ExpressionList evaluate(Environment environment) {
		if (isExact())
			return new ExpressionList(new Token[] { new StringToken(machineExpression)});
		else {
			NumberToken numberToken = new NumberToken(machineExpression);
			boolean usePrecision = numberToken.toDouble() < 1e-17;
			numberToken.setRationalize(!usePrecision);
			numberToken.setHighPrecision(usePrecision);
			return new ExpressionList(new Token[] { numberToken});
		}
	}
}
