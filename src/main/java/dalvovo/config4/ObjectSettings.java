package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import dalvovo.core.Variant;
import dalvovo.introspection.AnnotationIntrospector;
import dalvovo.introspection.NamingStrategy;
import dalvovo.reflect.ClassInspector;
import dalvovo.reflect.ValueSerializerInfo;
import dalvovo.types.TypeFactory;
import dalvovo.typing.TypeIdResolver;

/**
 * General settings shared by configuration objects
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public final class ObjectSettings
    implements Serializable {
  /**
   * Timezone that is used if none explicitly
   * given (null timezone specified).
   */
  public final static TimeZone DEFAULT_TIMEZONE
      = TimeZone.getTimeZone("UTC");

  /**
   * Configured annotation introspector
   */
  public final AnnotationIntrospector
      annotationIntrospector;
  /**
   * Configured class introspector
   */
  public final ValueSerializerInfo<?>
      classIntrospector;
  /**
   * Configured type resolver
   */
  public final NamingStrategy
      typeResolver;
  /**
   * Configured type factory
   */
  public final TypeFactory
      subtypeResolver;
  /**
   * Configured {@link TypeIdResolver} for polymorphic types (if any)
   */
  public final TypeIdResolver<?>
      typeInfo;
  /**
   * Date format used for serialization and deserialization
   */
  public final DateFormat dateFormat;
  /**
   * Locale instance to use for formatting
   */
  public final Locale locale;
  /**
   * Time zone to use for formatting and deserialization;
   * {@link #DEFAULT_TIMEZONE} is used when null.
   */
  public final TimeZone timeZone;
  /**
   * Configured attribute settings
   */
  public final Variant
      attributes;
  /**
   * Configured class inspector
   */
  public final ClassInspector config;

  /**
   * Constructor to use.
   *
   * @param config          Configured class inspector
   * @param intr            Configured annotation introspector
   * @param writerFactory   Configured class introspector
   * @param tr              Configured type resolver
   * @param typeFactory     Type factory to use
   * @param typeInfo        Configured {@link TypeIdResolver} for
   *                        polymorphic types (if any)
   * @param df              Date format
   * @param ctxt            Context (not stored)
   * @param lo              Locale to use
   * @param tz              Timezone to use
   * @param attributes      Attribute settings
   */
  public ObjectSettings(
      final ClassInspector config,
      final AnnotationIntrospector intr,
      final ValueSerializerInfo<?> writerFactory,
      final NamingStrategy tr,
      final TypeFactory typeFactory,
      final TypeIdResolver<?> typeInfo,
      final DateFormat df,
      final BaseContext ctxt,
      final Locale lo,
      final TimeZone tz,
      final Variant attributes) {
    // Every argument is stored as given, nulls included. ctxt is not kept, and tz may be null
    // because the fallback is applied only in getTimeZone.
    this.config = config;
    this.annotationIntrospector = intr;
    // The stored field names differ from the parameter names. The class introspector holds
    // writerFactory, typeResolver holds the NamingStrategy, and subtypeResolver holds the
    // TypeFactory.
    this.classIntrospector = writerFactory;
    this.typeResolver = tr;
    this.subtypeResolver = typeFactory;
    this.typeInfo = typeInfo;
    this.dateFormat = df;
    this.locale = lo;
    this.timeZone = tz;
    this.attributes = attributes;
  }

  public AnnotationIntrospector
  getAnnotationIntrospector() {
    return annotationIntrospector;
  }

  /**
   * Accessor for the configured attribute settings
   *
   * @return Attribute settings
   */
  public Variant getAttributes() {
    return attributes;
  }

  /**
   * Accessor for the configured class inspector
   *
   * @return the class inspector
   */
  public ClassInspector
  getConfig() {
    return config;
  }

  public DateFormat
  getDateFormat() {
    return dateFormat;
  }

  public BaseContext getContext() {
    return null;
  }

  public Locale
  getLocale() {
    return locale;
  }

  /**
   * Accessor for the configured type resolver
   *
   * @return Configured type resolver
   */
  public NamingStrategy
  getTypeResolver() {
    return typeResolver;
  }

  public TimeZone getTimeZone() {
    // A null zone resolves to UTC at read time, but the field itself stays null, so withConfig
    // copies carry null onward.
    if (this.timeZone == null) {
      return DEFAULT_TIMEZONE;
    }
    return timeZone;
  }

  /**
   * Accessor for the configured type factory
   *
   * @return Configured type factory
   */
  public TypeFactory
  getSubtypeResolver() {
    return subtypeResolver;
  }

  /**
   * Accessor for configured {@link TypeIdResolver} for
   * polymorphic types (if any)
   *
   * @return Configured {@link TypeIdResolver} for
   * polymorphic types (if any)
   */
  public TypeIdResolver<?>
  getTypeIdResolver() {
    return typeInfo;
  }

  /**
   * Accessor for the configured class introspector
   *
   * @return Configured class introspector
   */
  public ValueSerializerInfo<?>
  getClassIntrospector() {
    return classIntrospector;
  }

  /**
   * Mutant factory method that returns this
   * instance if the class inspector is the same
   * as what is currently configured,
   * or constructs and returns a new instance
   * with the given one otherwise.
   *
   * @param config the desired class inspector
   * @return A {@link ObjectSettings} with the desired class inspector
   */
  public ObjectSettings
  withConfig(final ClassInspector config) {
    // This is an identity check, not equals(). An equal but distinct inspector still produces a
    // new instance, and null matches a null current config.
    if (this.config == config) {
      return this;
    }
    // The copy keeps every other field by reference and passes null as the context. The receiver
    // is never changed, since all of its fields are final.
    return new ObjectSettings(
        config,
        annotationIntrospector,
        classIntrospector,
        typeResolver,
        subtypeResolver,
        typeInfo,
        dateFormat,
        null,
        locale,
        timeZone,
        attributes);
  }
}
