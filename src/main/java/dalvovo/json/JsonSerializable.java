package dalvovo.json;

/**
 * An object that writes its fields into a JsonObject so it can be stored and read back through
 * its JSON constructor.
 */
public interface JsonSerializable {

    /** Writes this object's fields into json; by default the same as encode. */
    default void writeJson(JsonObject json) throws JsonException {
        encode(json);
    }

    /** Writes this object's fields into json; an object that overrides neither cannot be written. */
    default void encode(JsonObject json) throws JsonException {
        throw new JsonException(getClass().getName() + " cannot be written as JSON");
    }
}
