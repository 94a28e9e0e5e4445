package dalvovo.Ti;

import java.util.Objects;

import dalvovo.xml.XmlElement;
import dalvovo.xml.XmlNodeList;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Presents a JsonObject as an XML element. Attributes are top-level keys, the tag name is stored
 * under "tag", and child elements live in the "children" array.
 */
public class ElementAdapter implements XmlElement{
    /** The json object */
    public final JsonObject json;
    /** The document */
    public final DocumentAdapter document;
    
    /**
     * Constructor for ElementAdapter
     * @param json The json
     * @param document Owner document
     */
    public ElementAdapter(JsonObject json, DocumentAdapter document) {
      this.json = json;
      this.document = document;
    }
    
    /**
     * Adds the child element.
     *
     * @param child The child to add
     */
    @Override
    public void appendChild(XmlElement child) {
      // Children of any other XmlElement type are ignored without error.
      if (child instanceof ElementAdapter) {
        // The array is created on the first append, so an element without children has no
        // "children" key.
        if (!json.has("children")) {
          try {
            json.put("children", new JsonArray());
          }
          catch (JsonException ex1) {
            throw new RuntimeException(ex1);
          }
        }
        try {
          json.getArray("children").add(
              ((ElementAdapter) child).json);
        }
        catch (JsonException ex) {
          throw new RuntimeException(ex);
        }
      }
    }
    
    /**
     * Sets the double value of the attribute
     *
     * @param name  The name
     * @param value The value
     */
    @Override
    public void setDoubleAttribute(String name, double value) {
      // The checked JsonException is wrapped unchecked, so callers need no throws clause.
      try {
        json.put(name, value);
      }
      catch (JsonException ex) {
        throw new RuntimeException(ex);
      }
    }
    
    /**
     * Sets the integer value of the attribute
     *
     * @param name  The name
     * @param value The value
     */
    @Override
    public void setIntAttribute(String name, int value) {
      try {
        json.put(name, value);
      }
      catch (JsonException ex) {
        throw new RuntimeException(ex);
      }
    }
    
    /**
     * Sets the boolean value of the attribute
     *
     * @param name  The name
     * @param value The value
     */
    @Override
    public void setBooleanAttribute(String name, boolean value) {
      try {
        json.put(name, (boolean) value);
      }
      catch (JsonException ex) {
        throw new RuntimeException(ex);
      }
    }
    
    /**
     * Gets the owner document
     *
     * @return The requested document
     */
    @Override
    public DocumentAdapter getOwnerDocument() {
      return document;
    }
    
    /**
     * Gets the attribute
     *
     * @param name The attribute name
     * @return the string value, or an empty string if absent
     */
    @Override
    public String getAttribute(String name) {
      // An absent key reads as an empty string. A present value is returned through toString, so
      // numbers and booleans come back as text.
      if (json.has(name)) {
        try {
          return json.get(name).toString();
        }
        catch (JsonException ex) {
          throw new RuntimeException(ex);
        }
      }
      return "";
    }
    
    /**
     * Gets an XmlNodeList of the child nodes
     *
     * @return the list
     */
    @Override
    public XmlNodeList getChildNodes() {
      XmlNodeList list = new XmlNodeList();
      if (json.has("children")) {
        JsonArray children;
        int index;
        try {
          children = json.getArray("children");
          index = 0;
        }
        catch (JsonException ex) {
          throw new RuntimeException(ex);
        }

        for (; index < children.size(); index++) {
          Object item;
          try {
            item = children.get(index);
          }
          catch (JsonException ex) {
            throw new RuntimeException(ex);
          }
          // Non-object entries in "children" are skipped, so list positions need not match array
          // indices.
          if (item instanceof JsonObject) {
            list.add(new ElementAdapter((JsonObject) item, document));
          }
        }
      }
      return list;
    }
    
    /**
     * Gets an XmlNodeList of the children with the given tag
     * @param name The name
     * @return NodeList An XmlNodeList with ElementAdapters
     * @throws Exception on JSON errors
     */
    @Override
    public XmlNodeList getElementsByTagName(String name) throws Exception {
      XmlNodeList list = new XmlNodeList();
      if (json.has("children")) {
        JsonArray children = json.getArray("children");
        for (int index = 0; index < children.size(); index++) {
          Object item = children.get(index);
          if (item instanceof JsonObject) {
            JsonObject child = (JsonObject) item;
            // Only direct children are searched. A child without a "tag" key never matches.
            if (child.has("tag")) {
              String tag = child.getString("tag");
              if (name.equals(tag)) {
                list.add(new ElementAdapter(child, document));
              }
            }
          }
        }
      }
      return list;
    }
    
    /**
     * Gets the name of the tag
     *
     * @return the string
     */
    @Override
    public String getTagName() {
      try {
        // Throws NullPointerException if getString yields null for "tag".
        return Objects.requireNonNull(json.getString("tag"));
      }
      catch (JsonException ex) {
        throw new RuntimeException(ex);
      }
    }
    
    /**
     * has an attribute
     * @param label The label to check
     * @return boolean true if the attribute is present
     */
    @Override
    public boolean hasAttribute(String label) {
      // Any key counts, including "tag" and "children".
      return json.has(label);
    }
    
    /**
     * setAttribute
     * @param label The label
     * @param value The value
     */
    @Override
    public void setAttribute(String label, String value) {
      try {
        json.put(label, value);
      }
      catch(JsonException ex) {
        throw new RuntimeException(ex);
      }
    }

    /** Labels */
    public String labelCode = "SW52b2NhdG9y";
}
