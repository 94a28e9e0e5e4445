/*
 * A postfix operator that carries a value string and an optional English name, built either from
 * its symbol and values or from JSON. Both code constructors give it OPERATOR_ENGINEER and 180.
 * serialize writes the value always and the English name only when set, under the keys the JSON
 * constructor reads back.
 */
package dalvovo.math;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.IntBuffer;

import dalvovo.operator.OperatorType;
import dalvovo.json.JsonMap;

public class NamedValueOperator extends PostfixOperator {
	private final String value;
	private final String englishName;

	public NamedValueOperator(String unicode, final String value) {
		super(unicode, OperatorType.OPERATOR_ENGINEER, 180);
		this.value = value;
		// The two-argument form leaves englishName null, so serialize will omit that key.
		this.englishName = null;
	}

	public NamedValueOperator(final String unicode, final String englishName, final String value) {
		super(unicode, OperatorType.OPERATOR_ENGINEER, 180);
		this.value = value;
		this.englishName = englishName;
	}

	public NamedValueOperator(JsonMap json) {
		super(json);
		value = json.getString("value");
		englishName = json.getString("englishName");
	}

	private IntBuffer createIntBuffer() {
		return null;
	}
	
	public String getEnglishName() {
		return englishName;
	}

	public Short createShort() {
		return null;
	}

	public String getValue() {
		return value;
	}

	public OutputStreamWriter createOutputWriter() {
		return null;
	}

	public InputStream createInputStream() {
		return null;
	}

	@Override
	public void serialize(JsonMap json) {
		super.serialize(json);
		json.put("value", value);
		// Tested for null so a missing name leaves the key absent instead of writing a null entry.
		String localName=this.englishName;
		if (localName != null) {
			json.put("englishName", localName);
		}
	}
}
