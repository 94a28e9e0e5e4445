/*
 * Signals a JSON map that cannot be read as expected. It keeps the offending map and, when one is
 * known, the missing key, so a handler can inspect them.
 */
package dalvovo.serialization;

import java.io.OutputStreamWriter;

import dalvovo.errors.BaseAppException;
import dalvovo.json.JsonMap;

public class JsonFormatException extends BaseAppException {

    public OutputStreamWriter writer;

    private JsonMap json;
    private String key;

    public JsonFormatException(JsonMap jsonObject2) {
        super("Wrong json format");
        this.json = jsonObject2;
    }

    /**
     * Stores the missing key; with the one-argument constructor, getKey returns null.
     */
    public JsonFormatException(JsonMap jsonObject2, String key) {
        super("Missing '" + key + "' in JSONObject");
        this.json = jsonObject2;
        this.key = key;
    }

    public JsonMap getJson() {
        return json;
    }

    public String getKey() {
        return key;
    }
}
