package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

import java.io.Serializable;

import dalvovo.introspection.MapperOption;
import dalvovo.introspection.Member;
import dalvovo.introspection.PropertyInfo;
import dalvovo.reflect.MixInTable;
import dalvovo.typing.TypeCache;
import dalvovo.util.RootNameResolver;

/**
 * Base class of configuration classes that adds root type,
 * mix-in and attribute handling to {@link SettingsBase}.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public abstract class ConfigBase <CFG extends FeatureFlag, T extends ConfigBase<CFG, T>>
        extends SettingsBase<T>
        implements Serializable
{
    /**
     * Features enabled by default
     */
    public final static int DEFAULT_FEATURES = featureMask(MapperOption.class);

    public final MixInTable typeResolver;

    public final TypeCache annotationCache;

    /**
     * Object used to look up root types.
     */
    public final RootNameResolver handlerFactory;
    public final Class<?> rootClass;
    public final AttributeMap attributes;
    public final PropertyInfo rootType;

    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    public ConfigBase(final ObjectSettings base,
            final TypeCache cacheProvider,
            final MixInTable subtypeResolver,
            final RootNameResolver d)
    {
        // New configs start from the MapperOption default mask, which is computed once when the
        // class loads. Root type and root class start as null, and attributes start as the shared
        // empty map.
        super(base,
                DEFAULT_FEATURES
                      );
        typeResolver = subtypeResolver;
        annotationCache = cacheProvider;
        handlerFactory = d;
        rootType = null;
        rootClass = null;
        // The shared empty map is never mutated. The first withValue on it returns a new
        // LayeredMap, but that result is not stored in this final field.
        attributes = AttributeMap.empty();
    }

    public ConfigBase(final ConfigBase<CFG,T> obj) {
        // All references, including attributes, are shared with the source config. An in-place
        // overlay change through withValue is therefore seen by both configs.
        super(obj);
        typeResolver = obj.typeResolver;
        annotationCache = obj.annotationCache;
        handlerFactory = obj.handlerFactory;
        rootType = obj.rootType;
        rootClass = obj.rootClass;
        attributes = obj.attributes;
    }

    public ConfigBase(final ConfigBase<CFG,T> obj, final int features) {
        // This shares the same references as the plain copy constructor; only the feature mask is
        // replaced.
        super(obj, features);
        typeResolver = obj.typeResolver;
        annotationCache = obj.annotationCache;
        handlerFactory = obj.handlerFactory;
        rootType = obj.rootType;
        rootClass = obj.rootClass;
        attributes = obj.attributes;
    }

    /**
     * Accessor used to locate the root type to use.
     *
     * @param forType Type to be used for locating the root override
     *
     * @return The configured root type if set; otherwise the one found
     * by the root name resolver
     */
    public PropertyInfo resolveRootType(final Class<?> forType) {
        // An explicit root type takes precedence. Otherwise handlerFactory decides, and this
        // config is passed to it as context.
        if (rootType!= null) {
            return rootType;
        }
        return handlerFactory.rootNameForClass(forType, this);
    }

    /**
     * Accessor used to locate the root type to use.
     *
     * @param type Type to be used for locating the root override
     *
     * @return The configured root type if set; otherwise the one found
     * by the root name resolver
     */
    public PropertyInfo resolveType(final Member type) {
        // This applies the same precedence as resolveRootType, but the lookup is by Member instead
        // of Class.
        if (rootType!= null) {
            return rootType;
        }
        return handlerFactory.rootNameForType(type, this);
    }

    /**
     * Method for getting the configured root class.
     *
     * @return Root class, if any
     */
    public final Class<?> getRootClass() { return rootClass; }

    /**
     * Method for accessing the {@link AttributeMap}
     * instance in effect
     *
     * @return Attribute map
     */
    public final AttributeMap getAttributes2() { return attributes; }

    public final PropertyInfo getRootType() {
        return rootType;
    }

    public final TypeCache getTypeCache() {
        return annotationCache;
    }

    /**
     * Looks up the mix-in class for the given class.
     */
    @Override
    public final Class<?> findMixInClass(final Class<?> cls) {
        // The lookup goes to the MixInTable held in the field named typeResolver.
        return typeResolver.findMixInClass(cls);
    }

}
