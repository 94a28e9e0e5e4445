package dalvovo.evaluation;

import java.io.File;

import dalvovo.json.JsonMap;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;
import dalvovo.expression.Token;

/**
 * A variable consists of a name. The value
 * is stored in an Environment.
 */
public class Variable extends BaseExpression {
    private static final String VAR_NAME_KEY = "var_name";
    private static final String FUNC_VAR_KEY = "funcVar";
    private static final String PARAM_NAME_KEY = "paramName";
    private static final String SEQUENCE_VARIABLE_KEY = "sequenceVariable";
	private boolean functionVar = false;
    private static final boolean DEFAULT_NO_FLAG = false;
    private static final boolean DEFAULT_NO_FLAG_2 = false;
	private boolean sequence = false;

    /**
	 * Create a new variable
	 * @param name
	 * The name
	 * @param description
	 * The description
	 */
    public Variable(String name, String description) {
    	super(description, OperatorType.EXPR_VARIABLE);
    	this.varName = name;
    }

    /** A variable that only one input field uses: named, with an empty description. */
    public static Variable anonymousVariable(String name) {
        return new Variable(name, "");
    }

	protected File file;
	private String paramName = null;
	public Variable(JsonMap map) {
		super(map);
		if (map.containsKey(VAR_NAME_KEY))
            varName = map.getString(VAR_NAME_KEY);
        if (map.containsKey(FUNC_VAR_KEY))
            functionVar = map.getBoolean(FUNC_VAR_KEY);
        if (map.containsKey(PARAM_NAME_KEY))
            paramName = map.getString(PARAM_NAME_KEY);
        if (map.containsKey(SEQUENCE_VARIABLE_KEY))
            sequence = map.getBoolean(SEQUENCE_VARIABLE_KEY);
	}

	private String varName;

    /**
	 * Set the function variable flag
	 * @param value
	 * Flag
	 */
	public void setFunctionVar(boolean value) {
		this.functionVar = value;
	}

	/**
	 * Compare a variable
	 * @param token
	 * The token to compare with
	 * @return
	 * Comparison results
	 */
	@Override
	public int compareTo(Token token) {
		if (!(token instanceof Variable))
			return -1;
		Variable otherVar = (Variable) token;
		if (otherVar.isFunctionVar() != this.isFunctionVar())
			return -1;
		if (otherVar.isSequence() != this.isSequence())
			return -1;
		if (this.getParamName() == null) {
			if (otherVar.getParamName() != null)
				return -1;
		} else
			if (!this.getParamName().equals(otherVar.getParamName()))
				return -1;
		return super.compareTo(token);
	}

	/**
	 * Set the parameter this variable is a value for
	 * @param paramName
	 * The parameter name
	 */
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	/**
	 * Set the sequence variable flag.
	 * @param sequence
	 * The sequence flag.
	 */
	public void setSequence(boolean sequence) {
		this.sequence = sequence;
	}

	/**
	 * Indicate if this variable always matches sequences
	 * @return
	 * True if so
	 */
	@Override
	public boolean isSequence() {
		return sequence;
	}

	/**
	 *
	 * @param value
	 * Set the value of this variable.
	 */
	@Override
	public void assign(ExpressionList value, Environment environment) {
		environment.putValue(symbolName(), new ExpressionList(value));
	}

	/**
	 * Is this a function variable?
	 * @return
	 * True if its a function var.
	 */
	@Override
	public boolean isFunctionVar() {
		return functionVar;
	}

	/**
     * Get the name of this symbol, falling back to the inherited name when none is set.
     * @return
     * The name of a symbol
     */
    @Override
    public String symbolName() {
        if (varName != null)
            return varName;
        return super.symbolName();
    }

    /**
	 * Get the name for display
	 *
	 * @return The name
	 */
    @Override
	public String getDisplayName() {
        return varName == null || varName.isEmpty() ? super.getDisplayName() : varName;
	}

	/**
	 * Get the parameter this variable is a value for
	 * @return
	 * The parameter name
	 */
	public String getParamName() {
		return paramName;
	}

	/**
	 * Serialize this variable to a map
	 * @param map
	 * The map
	 */
    @Override
	public void serialize(JsonMap map) {
		super.serialize(map);
		if (varName != null)
			map.put(VAR_NAME_KEY, varName);
		if (functionVar)
			map.put(FUNC_VAR_KEY, functionVar);
		if (paramName != null)
			map.put(PARAM_NAME_KEY, paramName);
		if (sequence)
			map.put(SEQUENCE_VARIABLE_KEY, sequence);
	}

	/**
	 *
	 * @return
	 * The value associated with this variable.
	 */
	@Override
	public ExpressionList evaluate(Environment environment) {
		ExpressionList theValue = environment.getValue(symbolName());
		if (theValue == null) {
			theValue = ExpressionList.create();
			this.assign(theValue, environment);
		}
		return theValue;
	}
}
