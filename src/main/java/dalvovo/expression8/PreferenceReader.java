/*
 * Static key-value store for the whole process, backed by a plain HashMap, with default handler
 * instances that callers can replace.
 */
package dalvovo.expression8;

import java.util.HashMap;

public class PreferenceReader {
  public interface SourceHandler {}
  public interface SinkHandler {}
  public interface ListenerHandler {}
  public static final HashMap<String, Object> valueMap = new HashMap<>();
  public static SourceHandler sourceHandler= new DefaultSourceHandler();
  public static SinkHandler sinkHandler= new DefaultSinkHandler();
  public static ListenerHandler listenerHandler= new DefaultListenerHandler();

  public static Object getValue(String key) {
    return valueMap.get(key);
  }

  public static void putValue(String key, Object value) {
    valueMap.put(key, value);
  }
  /**
   * Returns null for a missing key; a stored value that is not an Integer, even a numeric String,
   * throws ClassCastException.
   */
  public static Integer getInteger(String key) {
    return (Integer) valueMap.get(key);
  }
  /**
   * Parses the value's string form, so an Integer 42 or a String "42" both give 42; a missing or
   * unparsable value yields altValue.
   */
  public static int getIntOr(String key, int altValue) {
    Object rawValue = valueMap.get(key);
    if (rawValue != null) {
      try { return Integer.parseInt(rawValue.toString()); }
      catch (Exception ex) { // It may not be a number!
        ex.printStackTrace();
      }
    }
    return altValue;
  }
}
