package dalvovo.serialization;

import java.io.OutputStreamWriter;

import dalvovo.errors.BaseAppException;
import dalvovo.json.JsonObject2;

public class JsonFormatException extends BaseAppException {

    public OutputStreamWriter writer;

    private JsonObject2 json;
    private String key;

    /**
     * Carries the offending JSON so callers can report it; key stays null with this constructor.
     */
    public JsonFormatException(JsonObject2 jsonObject2) {
        super("Wrong json format");
        this.json = jsonObject2;
    }

    /**
     * For a named missing key; the message embeds it, e.g. key "tokens" gives "Missing 'tokens' in
     * JSONObject".
     */
    public JsonFormatException(JsonObject2 jsonObject2, String key) {
        super("Missing '" + key + "' in JSONObject");
        this.json = jsonObject2;
        this.key = key;
    }

    public JsonObject2 getJson() {
        return json;
    }

    public String getKey() {
        return key;
    }
}
