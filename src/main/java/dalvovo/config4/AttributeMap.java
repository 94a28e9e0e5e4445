package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract key/value attribute container.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public abstract class AttributeMap {
  /**
   * Accessor for reusable immutable "empty" instance of attributes
   *
   * @return An empty instance of attributes
   */
  public static AttributeMap empty() {
    // This returns the shared LayeredMap.EMPTY. Its withValue never mutates it, because it has no
    // overlay.
    return LayeredMap.empty();
  }

  public abstract Object get(Object key);

  /**
   * Method for setting a value.
   *
   * @param key   Key to set
   * @param value Value to use for {@code key}
   * @return An augmented object
   */
  public abstract AttributeMap withValue(Object key, Object value);

  /**
   * Implementation that keeps entries in an overlay
   * on top of a shared base map.
   */
  @ReflectionSupport(ReflectionSupport.Level.FULL)
  public static class LayeredMap
      extends AttributeMap
      implements Serializable {
    /**
     * Immutable empty instance
     */
    public final static LayeredMap EMPTY =
        new LayeredMap(Collections.EMPTY_MAP);
    /**
     * Marker value used to mark explicitly assigned but null key/value
     * pairs.
     */
    public final static Object NULL_MARKER = new Object();
    /**
     * Shared base map.
     */
    public final Map<?, ?> base;

    /**
     * Overlay map with entries set on this instance
     */
    public transient Map<Object, Object> overlay;

    /**
     * Constructor for an instance without overlay
     *
     * @param b Base map
     */
    public LayeredMap(final Map<?, ?> b) {
      // The base map is kept by reference and is never written to by this class.
      base = b;
      overlay = null;
    }

    /**
     * Constructor used for instances that have content.
     *
     * @param b Base map
     * @param o Mutable map that contains overlay entries
     */
    public LayeredMap(
        final Map<?, ?> b,
        final Map<Object, Object> o) {
      // Because overlay is transient, a deserialized instance comes back with a null overlay and
      // exposes only the base entries.
      base = b;
      overlay = o;
    }

    /**
     * Get reusable immutable, "empty" instance
     *
     * @return Reusable immutable, "empty" instance
     */
    public static AttributeMap empty() {
      return EMPTY;
    }

    /**
     * Looks the key up in the overlay first, then in the base map.
     *
     * @param key Key to find value for
     * @return Value associated with the key, if any; {@code null} if not
     */
    @Override
    public Object get(final Object key) {
      // The overlay is checked before the base. NULL_MARKER in the overlay hides a base value and
      // yields null, while a missing overlay entry falls through to the base.
      final Map<Object, Object> m = overlay;
      if (m != null) {
        Object ob = m.get(key);
        if (ob != null) {
          if (ob == NULL_MARKER) {
            return null;
          }
          return ob;
        }
      }
      return base.get(key);
    }

    /**
     * Method for setting a value.
     *
     * @param key   Key to set
     * @param value Value to use for {@code key}
     * @return An augmented object
     * @see AttributeMap#withValue
     */
    @Override
    public AttributeMap withValue(
        final Object key,
        Object value) {
      // A null value is recorded only when it must hide an existing base entry; it is stored as
      // NULL_MARKER so that get can tell it apart from a missing key.
      if (value == null) {
        // null for a key the base map doesn't have: drop any overlay entry, nothing to record
        if (!base.containsKey(key)) {
          if (overlay != null) {
            overlay.remove(key);
          }
          return this;
        }
        value = NULL_MARKER;
      }

      Map<Object, Object> m = overlay;
      // Without an overlay, a new instance is built, so EMPTY and other overlay-less instances are
      // never modified.
      if (m == null) {
        return withNewEntry(key, value);
      }
      // Otherwise, we're fine just replacing entry in Map
      m.put(key, value);

      return this;
    }

    /**
     * Construct a new instance for a new key-value pair.
     *
     * @param key   key for new value to add
     * @param value value to add for the key
     * @return An augmented object
     */
    public AttributeMap withNewEntry(
        final Object key,
        Object value) {
      // The new overlay starts with just this one entry, and the base map is shared rather than
      // copied. Null is also mapped to NULL_MARKER here for direct callers.
      Map<Object, Object> o = new HashMap<>();
      o.put(key, value == null ? NULL_MARKER : value);
      return new LayeredMap(base, o);
    }
  }
}
