package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

import java.io.Serializable;

import dalvovo.handlers.PropertySource;
import dalvovo.handlers.ValueFilter;
import dalvovo.handlers.ValueHandler;
import dalvovo.handlers.ValueProcessor;
import dalvovo.introspection.TypeRefiner;
import dalvovo.processing.DefaultValueProcessor;
import dalvovo.util.ArrayIterable;

/**
 * Immutable container object for configured handler arrays.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public class HandlerSet
    implements Serializable {
  /**
   * Shared empty array used when none are given.
   */
  public final static PropertySource[]
      EMPTY_PROPERTIES = new PropertySource[0];
  /**
   * Shared empty array of filters
   */
  public final static ValueFilter[]
      EMPTY_FILTERS = new ValueFilter[0];
  /**
   * Shared empty array of annotation sources
   */
  public final static TypeRefiner[]
      EMPTY_SOURCES = new TypeRefiner[0];
  /**
   * Shared empty array of handlers
   */
  public final static ValueHandler[]
      EMPTY_PROCESSORS = new ValueHandler[0];
  /**
   * Default processors
   */
  public final static ValueProcessor[] DEFAULT_HANDLERS = new ValueProcessor[]{new DefaultValueProcessor()};
  /**
   * Configured properties
   */
  public final PropertySource[]
      properties;
  /**
   * Configured processors
   */
  public final ValueProcessor[]
      processors;
  /**
   * Configured filters
   */
  public final ValueFilter[]
      filters;
  /**
   * Configured annotation sources
   */
  public final TypeRefiner[]
      annotationSources;
  /**
   * Configured handlers
   */
  public final ValueHandler[]
      handlers;

  public HandlerSet() {
    // With all arguments null, every array is empty except processors, which defaults to one
    // DefaultValueProcessor. A default set therefore reports hasProcessors() as true.
    this(null, null, null, null, null);
  }

  public HandlerSet(
      final PropertySource[] props,
      final ValueProcessor[] processors,
      final ValueFilter[] filters,
      final TypeRefiner[] intr,
      final ValueHandler[] handlers) {
    // Null arrays are replaced by the shared constants, so none of the has or get methods ever
    // sees null. Non-null arrays are stored by reference, not copied.
    properties = props == null ? EMPTY_PROPERTIES : props;
    // Processors is the only array whose null fallback is non-empty.
    this.processors =
        processors == null ? DEFAULT_HANDLERS : processors;
    this.filters = filters == null ? EMPTY_FILTERS : filters;
    annotationSources = intr == null ? EMPTY_SOURCES : intr;
    this.handlers = handlers == null ? EMPTY_PROCESSORS :
        handlers;
  }

  /**
   * Fluent method for getting iterable of annotation
   * sources.
   *
   * @return Iterable over annotation sources
   */
  public Iterable<TypeRefiner>
  getAnnotationSources() {
    // Each call wraps the stored array in a new ArrayIterable.
    return new ArrayIterable<>(annotationSources);
  }

  /**
   * Fluent method for getting iterable of filters.
   *
   * @return Iterable over filters
   */
  public Iterable<ValueFilter> getFilters() {
    return new ArrayIterable<>(filters);
  }

  /**
   * Method for accessing configured properties.
   * @return Iterable over {@link PropertySource} declared
   */
  public Iterable<PropertySource> getProperties() {
    return new ArrayIterable<>(properties);
  }

  /**
   * Convenience method for checking whether we have any
   * annotation sources
   *
   * @return {@code True} if we have any;
   * {@code false} if not
   */
  public boolean hasAnnotationSources() {
    return annotationSources.length > 0;
  }

  /**
   * Convenience method for checking whether we have any
   * filters
   *
   * @return {@code True} if we have filters;
   * {@code false} if not
   */
  public boolean hasFilters() {
    return filters.length > 0;
  }

  /**
   * Convenience method for checking whether we have any
   * processors
   *
   * @return {@code True} if we have processors; {@code false} if not
   */
  public boolean hasProcessors() {
    // This is false only when a caller passed an explicitly empty processors array.
    return processors.length > 0;
  }

  /**
   * Convenience method for checking whether we have any
   * handlers.
   *
   * @return {@code True} if we have one or more
   * handlers
   */
  public boolean hasHandlers() {
    return handlers.length > 0;
  }

  /**
   * Fluent method for getting processors
   *
   * @return Iterable over processors
   */
  public Iterable<ValueProcessor> getProcessors() {
    return new ArrayIterable<>(processors);
  }

  /**
   * Fluent method for getting handlers.
   *
   * @return Iterable over handlers
   */
  public Iterable<ValueHandler> getHandlers() {
    return new ArrayIterable<>(handlers);
  }
}
