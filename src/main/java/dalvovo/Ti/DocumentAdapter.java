package dalvovo.Ti;

import dalvovo.xml.XmlDocument;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Holds the root JsonObject. Elements made by createElement stay detached until they are appended
 * somewhere.
 */
public class DocumentAdapter implements XmlDocument<ElementAdapter> {
    
    /** The json */
    public JsonObject json;
    
    /**
     * Constructor for DocumentAdapter
     * @param json The json object
     */
    public DocumentAdapter(JsonObject json) {
      this.json = json;
    }
    
    /**
     * Creates an element
     * @param tag The tag
     * @return the created element
     */
    @Override
    public ElementAdapter createElement(String tag) {
      // A new element starts with only its "tag" key set.
      JsonObject object = new JsonObject();
      try {
        object.put("tag", tag);
      }
      catch (JsonException ex) {
        throw new RuntimeException(ex);
      }
      return new ElementAdapter(object, this);
    }
    
    /**
     * Gets the JsonObject
     *
     * @return JsonObject
     */
    public JsonObject getJson() {
      return json;
    }
    
    /**
     * Wraps the document's json as an element
     *
     * @return ElementAdapter
     */
    public ElementAdapter createRootElement() {
      // Wraps the document's own json, so attributes set on the root land at the top level of the
      // output.
      return new ElementAdapter(json, this);
    }

    /** Name label */
    public String nameLabel = "T3JuYW1lbnRlcg==";
    /** Type label */
    public String typeLabel = "Q2FydmVy";
}
