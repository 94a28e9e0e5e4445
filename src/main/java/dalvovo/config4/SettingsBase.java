package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import dalvovo.annotation.Format;
import dalvovo.annotation.Inclusion;
import dalvovo.core.TextValue;
import dalvovo.core.Variant;
import dalvovo.introspection.AnnotationIntrospector;
import dalvovo.introspection.BeanDescription;
import dalvovo.introspection.MapperOption;
import dalvovo.introspection.Member;
import dalvovo.introspection.NamingStrategy;
import dalvovo.reflect.AnnotatedMember;
import dalvovo.reflect.ClassInspector;
import dalvovo.reflect.ValueSerializerInfo;
import dalvovo.text.StringTextValue;
import dalvovo.types.TypeFactory;
import dalvovo.typing.TypeHandler;
import dalvovo.typing.TypeIdResolver;
import dalvovo.util.ClassUtils;

/**
 * Base class of configuration classes, holding the shared
 * {@link ObjectSettings} and the feature bit mask.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public abstract class SettingsBase
    <T extends SettingsBase<T>>
    implements ClassInspector.MixInLookup,
    Serializable {
  /**
   * Default inclusion value
   */
  public final static Inclusion.InclusionValue DEFAULT_INCLUSION =
      Inclusion.InclusionValue.empty();

  /**
   * Default format value
   */
  public final static Format.FormatOverride DEFAULT_FORMAT =
      Format.FormatOverride.empty();
  /**
   * Copy constructors reuse this same ObjectSettings reference rather than duplicating it.
   */
  public final ObjectSettings settings;
  /**
   * Bit mask of on/off features to use
   */
  public final int features;

  /**
   * Constructor
   *
   * @param config   Shared settings
   * @param features Feature bit mask
   */
  public SettingsBase(
      final ObjectSettings config,
      final int features) {
    settings = config;
    this.features = features;
  }

  /**
   * This copies both the shared settings and the feature mask unchanged.
   */
  public SettingsBase(final SettingsBase<T> obj) {
    settings = obj.settings;
    features = obj.features;
  }

  /**
   * "Copy constructor" used internally for creating variations
   */
  public SettingsBase(
      final SettingsBase<T> obj,
      final int features) {
    // This shares the settings but replaces the whole feature mask. The caller must pass the
    // complete new mask, not just the changed bits.
    settings = obj.settings;
    this.features = features;
  }

  /**
   * Helper method that is used to construct Integer bitmask that represents
   * {@link FeatureFlag} definitions enabled by default.
   *
   * @param <F>   Features of the type for which mask is constructed
   * @param clazz Type of Features to be checked for default features
   * @return Bitmask to use as baseline
   */
  public static <F extends Enum<F>
      & FeatureFlag>
      int
  featureMask(final Class<F> clazz) {
    // This ORs together the masks of the default-enabled constants. For example, if constants with
    // masks 1, 2 and 4 have only the first and third enabled, the result is 1 | 4 = 5. An enum
    // with no enabled constants gives 0.
    int mask = 0;
    for (final F f : clazz.getEnumConstants()) {
      if (f.isEnabled()) {
        mask |= f.getMask();
      }
    }
    return mask;
  }

  /**
   * Describes the given class.
   *
   * @param cls Class to describe
   * @return Description of the class
   */
  public BeanDescription introspectClass(final Class<?> cls) {
    // The class is first turned into a Member by the configured type factory, then described by
    // the subclass.
    return describeType(constructType(cls));
  }

  /**
   * Describes the given type.
   *
   * @param type Type to describe
   * @return Description of the type
   */
  public abstract BeanDescription describeType(Member type);

  /**
   * Convenience method for checking whether annotations
   * should be used.
   *
   * @return {@code True} if annotations should be used; {@code false} if not
   */
  public final boolean isUsingAnnotations() {
    return isEnabled(MapperOption.USE_ANNOTATIONS);
  }

  /**
   * Convenience method for checking whether specified
   * feature is enabled or not.
   *
   * @param feature Feature to check
   * @return {@code True} if feature is enabled; {@code false} if not
   */
  public final boolean isEnabled(final MapperOption feature) {
    // This is true if any bit of the feature's mask is set. With features = 5, a mask of 4 gives
    // true, a mask of 2 gives false, and a mask of 0 is always false.
    return (features & feature.getMask()) != 0;
  }

  /**
   * Convenience method for checking whether {@link
   * MapperOption#SORT_PROPERTIES_ALPHABETICALLY}
   * is enabled or not.
   *
   * @return {@code True} if alphabetic sorting of properties is enabled
   */
  public final boolean isSortingProperties() {
    return isEnabled(
        MapperOption.SORT_PROPERTIES_ALPHABETICALLY);
  }

  /**
   * Creates an instance of the given
   * {@link TypeHandler} class.
   *
   * @param annotated        Annotated member the handler is for
   * @param handlerInstantatorType Class of the handler to create
   * @return The created handler
   */
  public TypeHandler instantiateTypeHandler(
      final AnnotatedMember annotated,
      final Class<? extends TypeHandler> handlerInstantatorType) {
    // The context returned here is discarded. Whether access modifiers may be overridden during
    // instantiation follows CAN_OVERRIDE_ACCESS_MODIFIERS.
    createContext();
    return ClassUtils.createInstance(handlerInstantatorType, canOverrideAccessModifiers());
  }

  /**
   * Creates an instance of the given
   * {@link TypeIdResolver} class.
   *
   * @param annotated         Annotated member the handler is for
   * @param handlerInstantiator Class of the handler to create
   * @return The created handler
   */
  public TypeIdResolver<?> instantiateValueHandler(
      final AnnotatedMember annotated,
      final Class<? extends TypeIdResolver<?>> handlerInstantiator) {
    // This takes the same creation path as instantiateTypeHandler.
    createContext();
    return ClassUtils.createInstance(handlerInstantiator, canOverrideAccessModifiers());
  }

  public final boolean canOverrideAccessModifiers() {
    return isEnabled(MapperOption.CAN_OVERRIDE_ACCESS_MODIFIERS);
  }

  /**
   * Creates a text value for the given string.
   *
   * @param src The string
   * @return The text value
   */
  public TextValue createPropertyName(final String src) {
    // A new text value is created on every call.
    return new StringTextValue(src);
  }

  /**
   * Convenience method for resolving types
   *
   * @param fullName the base type
   * @param typeAre  The class to specialize to
   * @return The resolved type
   */
  public Member
  resolveType(
      final Member fullName,
      final Class<?> typeAre) {
    // This delegates to the TypeFactory that ObjectSettings stores as subtypeResolver.
    return getTypeFactory().specializeType(fullName, typeAre);
  }

  /**
   * Convenience method for constructing a fully resolved type
   *
   * @param cls_ The class
   * @return The {@link Member} representation of the
   * class
   */
  public final Member constructType(final Class<?> cls_) {
    return getTypeFactory().constructType(cls_);
  }

  public AnnotationIntrospector getIntrospector() {
    return settings.getAnnotationIntrospector();
  }

  public abstract Inclusion.InclusionValue findInclusionOverrides(final Class<?> cls_);

  /**
   * Finds the format override for a class
   *
   * @param cls Type to look up
   * @return Format override for the class
   */
  public abstract Format.FormatOverride
  findFormatOverrides(
      final Class<?> cls);

  /**
   * Accessor for the configured
   * {@link TypeIdResolver}
   *
   * @param jpm Type the resolver is requested for
   * @return Configured type id resolver
   */
  public final TypeIdResolver<?> getTypeResolverFor(Member jpm) {
    // The same configured resolver is returned whatever type is passed.
    return settings.getTypeIdResolver();
  }

  public ValueSerializerInfo<?> getWriterFactory() {
    return settings.getClassIntrospector();
  }

  /**
   * Queries the shared settings for a context; always returns null.
   *
   * @return {@code null}
   */
  public final BaseContext createContext() {
    settings.getContext();
    return null;
  }

  public final Locale getLocale() {
    return settings.getLocale();
  }

  /**
   * The names cross here. This returns the settings' type resolver (a NamingStrategy), while
   * getTypeFactory returns the settings' subtype resolver.
   */
  public final NamingStrategy getSubtypeResolver() {
    return settings.getTypeResolver();
  }

  public final TimeZone getTimeZone() {
    // A null configured zone comes back as UTC, through ObjectSettings.getTimeZone.
    return settings.getTimeZone();
  }

  public final TypeFactory getTypeFactory() {
    return settings.getSubtypeResolver();
  }

  public ClassInspector getClassResolver() {
    return settings.getConfig();
  }

  public final DateFormat getDateFormat() {
    return settings.getDateFormat();
  }

  public Variant getAttributes() {
    return settings.getAttributes();
  }
}
