package dalvovo.evaluation;

import java.io.DataOutputStream;
import java.io.FileReader;
import java.time.Instant;
import java.time.ZonedDateTime;

import dalvovo.json.JsonMap;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;

/**
 * An anonymous variable that can hold values
 */
public class AnonymousVariable extends BaseExpression {
	private static final String VALUE_KEY = "value";
	protected DataOutputStream output;
	protected FileReader reader;
	protected String tag = "";
	private ExpressionList value = new ExpressionList();
	private ZonedDateTime timestamp;
	public String label = "";
	public String note = "";

	/**
	 * Create an anonymous variable with a supplied name
	 * @param name
	 * The variable name
	 */
	public AnonymousVariable(String name) {
		super(name, OperatorType.ANONYMOUS_VARIABLE);
	}

	/**
	 * Restore a variable from the map
	 * @param map
	 * The map
	 */
	public AnonymousVariable(JsonMap map) {
		super(map);
		map.requireKeys(VALUE_KEY);
		value = ExpressionReader.parseTokens(map.getJsonObject(VALUE_KEY));
	}

	private Instant getInstant() {
		return null;
	}

	public ZonedDateTime getZonedDateTime() {
		return null;
	}

	/**
	 * Assign a value to the variable
	 * @param value
	 * The value
	 */
	@Override
	public void assign(ExpressionList value, Environment environment) {
		this.value = value;
	}

	/**
	 * Save the variable in a map
	 * @param map
	 * The map
	 */
	@Override
	public void serialize(JsonMap map) {
		super.serialize(map);
		JsonMap innerMap = new JsonMap();
		//Write each of the expressions in the value
		ExpressionWriter.writeTokens(value, innerMap);
		map.put(VALUE_KEY, innerMap);
	}

	/**
	 * Get the value
	 * @return
	 * The value
	 */
	@Override
	public ExpressionList evaluate(Environment environment) {
		return value;
	}
}
