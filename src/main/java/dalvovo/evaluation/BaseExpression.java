package dalvovo.evaluation;

import java.time.LocalTime;

import dalvovo.json.JsonMap;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;
import dalvovo.expression.Token;

/**
 * Basic expression
 */
public abstract class BaseExpression extends Token implements Valued<ExpressionList> {
	protected String description = "";
	private LocalTime lastTime;
	private String text = "";

	/**
	 * Create an expression element
	 * @param format
	 * The format
	 * @param operatorType
	 * The operator type
	 */
	public BaseExpression(String format, OperatorType operatorType) {
		super(format, operatorType);
		this.precedence = 290;
	}


	/**
	 * Load an expression operator from the map
	 * @param map
	 * The source map
	 */
	public BaseExpression(JsonMap map) {
		super(map);
	}

	/**
	 * Compare this expression to another token
	 * @param token
	 * The token to compare with
	 * @return
	 * -1 if the token is not an expression, otherwise the comparison of the symbol names
	 */
	@Override
	public int compareTo(Token token) {
		if (!(token instanceof BaseExpression))
			return -1;
		return symbolName().compareTo(((BaseExpression) token).symbolName());
	}

	/**
	 * set the value of the expression to a copy of the supplied value
	 * @param value
	 * The value
	 */
	public void assignCopy(ExpressionList value) {
		this.setValue(new ExpressionList(value));
	}

	@Deprecated
	@Override
	public final void setValue(ExpressionList value) {
		assign(value, SymbolTable.GLOBAL);
	}

	/**
	 * Indicate whether the expression is unary
	 * @return
	 * Always true for expressions
	 */
	@Override
	public boolean isUnary() {
		return true;
	}

	/**
	 * Indicate if this variable always matches sequences
	 * @return
	 * True if so
	 */
	@Override
	public boolean isSequence() {
		return false;
	}

	/**
	 * Get the value
	 * @return
	 * The value
	 */
	@Deprecated
	@Override
	public final ExpressionList getValue() {
		return evaluate(SymbolTable.GLOBAL);
	}

	/**
	 *
	 * @param value
	 * Set the value of this variable.
	 */
	@Override
	public abstract void assign(ExpressionList value, Environment environment);

	/**
	 * Is this a function variable?  Non-variables return false.
	 * @return
	 * True if its a function var.
	 */
	@Override
	public boolean isFunctionVar() {
		return false;
	}

	/**
	 * Get the name of this symbol, which is the token's description.
	 * @return
	 * The name of a symbol
	 */
	@Override
	public String symbolName() {
		return describe();
	}

	/**
	 * Get the value
	 * @return
	 * The value
	 */
	@Override
	public abstract ExpressionList evaluate(Environment environment);
}
