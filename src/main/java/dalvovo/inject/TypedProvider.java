/*
 * A subtype of Provider that adds no methods; InstanceFactory implements it.
 */
package dalvovo.inject;

import javax.inject.Provider;

public interface TypedProvider<T> extends Provider<T>
{
}
