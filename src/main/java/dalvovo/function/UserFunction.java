/*
 * Models a named user function with parameter names, a defining expression, an optional
 * description and, for angle-dependent functions, one expression per AngleUnit. Instances are
 * built directly, with an id taken from the current time, or from a JsonMap; writeJson emits the
 * keys that the JSON constructor reads. getSignatures renders each definition as
 * name(x_,y_):=expr: a single line normally, or one line per angle unit when the trig flag is set.
 * Equality compares all the model state, while hashing uses only the id.
 */
package dalvovo.function;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import dalvovo.context.AngleUnit;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.serialization.JsonFormatException;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonSerializable;

public class UserFunction implements JsonSerializable, Serializable {
	  private static final String NAME_KEY = "name";
	  private static final String PARAMETERS_KEY = "parameters";
	  private static final String EXPRESSION_KEY = "expression";
	  private static final String DEFINITION_MAP_KEY = "definitionMap";
	  private static final String DESCRIPTION_KEY = "description";
	  private static final String ID_KEY = "id";
	  private static final String TRIG_KEY = "trig";
	  private String key = "RGVsaXZlcnk=";
	  private StringBuilder builder;
	  public Byte byteValue;
	  protected Number number;
	  /**
	   * Set from System.currentTimeMillis() by the list constructor; equals compares it and
	   * hashCode depends on it alone.
	   */
	  private String id;
	  private String name;
	  private ArrayList<String> parameters;
	  private boolean trigonometric = false;
	  private String expression;
	  /**
	   * Holds the per-unit definitions; both constructors start it as an empty map, and the
	   * factory fills it only for angle-dependent functions.
	   */
	  private HashMap<AngleUnit, String> definitionMap;
	  private String description;

	  /**
	   * Copies the parameter list so later changes to the caller's list do not reach this
	   * function; the trig flag starts false and the definition map empty.
	   */
	  public UserFunction(String name, List<String> parameters, String expression, String description) {
	    this.id = String.valueOf(System.currentTimeMillis());
	    this.name = name;
	    this.parameters = new ArrayList<>(parameters);
	    this.expression = expression;
	    this.description = description;
	    this.trigonometric = false;
	    this.definitionMap =  new HashMap<>();
	  }
	 
	  public UserFunction(JsonMap json) {
		    // The four required keys are checked before any field is read; trig and definitionMap
		    // are read only when present.
		    json.requireKeys(new String[] { "id", "name", "parameters", "expression" });

		    this.id = json.getString("id");
		    this.name = json.getString("name");
		    this.parameters = new ArrayList<>();
		    
		    // Any parameter entry that is not a string stops construction with a
		    // JsonFormatException carrying the whole map.
		    for (Object o : json.getArray("parameters")) {
		      if (!(o instanceof String)) {
		        throw new JsonFormatException(json);
		      }
		      this.parameters.add((String) o);
		    } 

		    this.expression = json.getString("expression");
		    this.description = json.getString("description");
		    if(json.hasKey("trig"))
		      this.trigonometric = json.getBoolean("trig");
		    
		    this.definitionMap =  new HashMap<>();
		    if(json.hasKey("definitionMap")) {
		      JsonMap definitionMap = json.getJsonObject("definitionMap");
		      for(String key: definitionMap.keySet()) {
		        // Each key is converted with AngleUnit.fromCode, given RADIAN as its fallback
		        // argument; if two keys resolve to the same unit, the one iterated last wins.
		        this.definitionMap.put(AngleUnit.fromCode(key, AngleUnit.RADIAN), definitionMap.getString(key));
		      }
		    }

	  }

	  /**
	   * Throws ParsingException for an empty or all-whitespace name. Example: name f, parameters
	   * [x, y] and expression x+y give the single string f(x_,y_):=x+y. When the trig flag is set,
	   * each map entry yields a line with the unit's description inserted after the name, and an
	   * empty map yields an empty list.
	   */
	  public List<String> getSignatures(){
	    StringBuilder builder;
		if(this.name.trim().isEmpty()) {
	      throw new ParsingException(ParserErrorType.INVALID_FUNCTION_NAME);
	    }

	    if(this.isTrigonometric()){
	      List<String> result = new ArrayList<>();
	      // Sorting by unit name keeps the line order fixed no matter how the HashMap iterates.
	      List<Map.Entry<AngleUnit, String>> list = this.definitionMap.entrySet().stream().sorted(Comparator.comparing(s -> s.getKey().getName())).collect(Collectors.toList());
	      for(Map.Entry<AngleUnit, String> entry: list){
	        AngleUnit angleUnit = entry.getKey();
	        String expr = entry.getValue();
	        builder = new StringBuilder();
	        builder.append(this.name).append(angleUnit.getDescription()).append("(");
	        boolean first = true;
	        for (String parameter : this.parameters) {
	          if (!first)
	            builder.append(",");
	          // Every parameter gets a trailing underscore; with no parameters the text is
	          // name():=expr.
	          builder.append(parameter).append("_");
	          first = false;
	        }
	        builder.append(")");
	        builder.append(":=").append(expr);
	        result.add(builder.toString());
	      }
	      return result;
	    }
	    
	    builder = new StringBuilder();
	    builder.append(this.name).append("(");
	    boolean first = true;
	    for (String parameter : this.parameters) {
	      if (!first)
	        builder.append(",");
	      builder.append(parameter).append("_");
	      first = false;
	    }
	    builder.append(")");
	    builder.append(":=").append(this.expression);

	    return Collections.singletonList(builder.toString());
	  }

	  /**
	   * Writes description only when it is non-null and trig only when it is true; definition
	   * entries are written under each unit's name in sorted order.
	   */
	  @Override
	  public void writeJson(JsonObject jsonObject) throws JsonException {
	    JsonArray params = new JsonArray();
	    for (String parameter : this.parameters)
	      params.put(parameter);
	    jsonObject.put("id", this.id);
	    jsonObject.put("name", this.name);
	    jsonObject.put("parameters", params);
	    jsonObject.put("expression", this.expression);
	    if (this.description != null)
	      jsonObject.put("description", this.description);
	    if(this.trigonometric)
	      jsonObject.putBoolean("trig", this.trigonometric);
	    if(!this.definitionMap.isEmpty()){
	      JsonObject jsonObject1 = new JsonObject();
	      List<Map.Entry<AngleUnit, String>> list = this.definitionMap.entrySet().stream().sorted(Comparator.comparing(s -> s.getKey().getName())).collect(Collectors.toList());
	      for(Map.Entry<AngleUnit, String> entry: list){
	        jsonObject1.put(entry.getKey().getName(), entry.getValue());
	      }
	      jsonObject.put("definitionMap", jsonObject1);
	    }

	  }
	  public ByteArrayInputStream getStream() {
			return null;
		}
		@Override
	  public boolean equals(Object o) {
	    if (this == o) return true;
	    if (o == null || getClass() != o.getClass()) return false;
	    UserFunction function = (UserFunction) o;
	    // Two functions with the same content but different ids are unequal, which keeps equals
	    // consistent with the id-only hashCode.
	    return this.trigonometric == function.trigonometric && Objects.equals(this.id, function.id) && Objects.equals(this.name, function.name) && Objects.equals(this.parameters, function.parameters) && Objects.equals(this.expression, function.expression) && Objects.equals(this.definitionMap, function.definitionMap) && Objects.equals(this.description, function.description);
	  }

	public Byte getByte() {
		return null;
	}

	  public StringWriter getWriter() {
		return null;
	  }
		
		public String getName() {
			return name;
		}
		
	 
	  public String getDescription() {
	    return this.description;
	  }

	  @Override
	  public int hashCode() {
	    return this.id.hashCode();
	  }

   /**
	 * Returns the expression.
	 * @return String
	 */
	public String getExpression() {
		  return this.expression;
	    }

   public HashMap<AngleUnit, String> getDefinitionMap() {
     return this.definitionMap;
   }
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the parameters
	 */
	public List<String> getParameters() {
		return parameters;
	}
  public boolean isTrigonometric() {
    return this.trigonometric;
  }

	public FloatBuffer getBuffer() {
		return null;
	}

  public void setDescription(String s) {
    this.description = s;
  }

   /**
    * Sets the expression.
    * @param expression String
    */
	public void setExpression(String expression) {
		this.expression = expression;
	}

   /**
    * Copies the given map, so later changes made by the caller are not seen here.
    */
   public void setDefinitionMap(Map<AngleUnit, String> definitionMap) {
     this.definitionMap = new HashMap<>(definitionMap);
   }

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
  public String toString() {
    return "UserFunction{" +
      "id='" + id + '\'' +
      ", name='" + name + '\'' +
      ", parameters=" + parameters +
      ", trigonometricFunction=" + trigonometric +
      ", functionDefinition='" + expression + '\'' +
      ", functionDefinitionMap=" + definitionMap +
      ", description='" + description + '\'' +
      '}';
  }

   /**
    * Sets the name.
    * @param name String
    */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Unlike the constructor, stores the caller's list itself, so changes made outside show
	 * through.
	 */
	public void setParameters(ArrayList<String> parameters) {
	    this.parameters = parameters;
	  }
	public void setTrigonometric(boolean trigonometric) {
    this.trigonometric = trigonometric;
  }
}
