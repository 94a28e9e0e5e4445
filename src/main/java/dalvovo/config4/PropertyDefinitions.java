package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

import java.io.Serializable;

import dalvovo.serial.SerializerModifier;
import dalvovo.serial.SerializerSource;
import dalvovo.util.ArrayIterable;

/**
 * Immutable container object for serializer-related
 * configuration arrays.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public final class PropertyDefinitions
    implements Serializable {
  /**
   * Shared empty array used when none are given.
   */
  public final static SerializerSource[] EMPTY_PROPERTIES =
      new SerializerSource[0];
  /**
   * Shared empty array of factories
   */
  public final static SerializerModifier[] EMPTY_FACTORIES =
      new SerializerModifier[0];
  /**
   * Configured properties
   */
  public final SerializerSource[]
      properties;
  /**
   * Configured views
   */
  public final SerializerSource[] views;
  /**
   * Configured factories
   */
  public final SerializerModifier[]
      factories;

  /**
   * Default constructor
   */
  public PropertyDefinitions() {
    // With all arguments null, all three arrays are empty, so both has methods report false.
    this(null, null, null);
  }

  public PropertyDefinitions(
      final SerializerSource[] p,
      final SerializerSource[] v,
      final SerializerModifier[] f) {
    // Null arrays become shared zero-length constants, so getters and has methods never see null.
    // Non-null arrays are stored by reference, not copied.
    properties = p == null ? EMPTY_PROPERTIES : p;
    // Null views fall back to EMPTY_PROPERTIES, since views and properties share the element type
    // SerializerSource.
    views = v == null ? EMPTY_PROPERTIES : v;
    factories = f == null ?
        EMPTY_FACTORIES : f;
  }

  /**
   * Convenience method for checking whether we have any
   * views
   *
   * @return {@code True} if we have views; {@code false} otherwise
   */
  public boolean hasViews() {
    return views.length > 0;
  }

  /**
   * Convenience method for checking whether we have any
   * factories
   *
   * @return {@code True} if we have factories;
   * {@code false} if not
   */
  public boolean hasFactories() {
    return factories.length > 0;
  }

  /**
   * Method for accessing configured views
   *
   * @return Iterable over views
   */
  public Iterable<SerializerSource> getViews() {
    return new ArrayIterable<>(views);
  }

  /**
   * Method for accessing configured factories
   *
   * @return Iterable over factories
   */
  public Iterable<SerializerModifier> getFactories() {
    return new ArrayIterable<>(factories);
  }

  /**
   * Method for accessing configured properties
   *
   * @return Iterable over properties
   */
  public Iterable<SerializerSource> getProperties() {
    return new ArrayIterable<>(properties);
  }
}
