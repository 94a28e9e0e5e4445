/*
 * A PolarResult with the same radius, angle and input handling. It differs from its parent only in
 * the "id" value that encode writes.
 */
package dalvovo.result;

import java.io.PrintStream;
import java.text.DateFormat;
import java.util.HashMap;

import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonWriter;

public class RectToPolFuncResult extends PolarResult {
    public static final String ID = "RectToPolFuncResult";
    public PrintStream printStream;
	public HashMap map;
	protected System system;

	public RectToPolFuncResult(ExpressionList input, Result radiusResult, Result angleResult) {
		super(input,radiusResult,angleResult);
	}

    public RectToPolFuncResult(JsonMap jsonObject) throws JsonException {
        super(jsonObject);
    }

    @Override
    public void encode(dalvovo.json.JsonObject jsonObject) throws JsonException {
        super.encode(jsonObject);
        // Replaces the "id" that PolarResult.encode has just stored.
        jsonObject.put("id",ID);
    }

    @Override
    public boolean equals(Object o) {
        // PolarResult's getClass check still keeps this from equalling a plain PolarResult.
        return super.equals(o);
    }

	@SuppressWarnings("unused")
	public DateFormat getDateFormat() {
		return null;
	}

	@Override
    public String toString() {
        return super.toString();
    }
}
