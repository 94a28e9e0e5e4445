package dalvovo.inject;

import dalvovo.Eh.Provider;

/**
 * Marker subtype of Provider that adds no methods.
 */
public interface TypedProvider<T> extends Provider<T>
{
}
