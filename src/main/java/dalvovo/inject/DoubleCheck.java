/*
 * Wraps a provider so its value is computed once and then cached, using double-checked locking on
 * the volatile instance field. The UNINITIALIZED sentinel, not null, marks the empty state, so a
 * null result is cached too. provider() avoids wrapping a DoubleCheck twice. reentrantCheck
 * rejects a recursive get that yields a different object. The factory is dropped after the first
 * completed call. If the factory throws, the state stays empty and a later get retries.
 */
package dalvovo.inject;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>
{
	public volatile Provider<T> factory;
	public volatile Object instance = UNINITIALIZED;
	public static final Object UNINITIALIZED = new Object();
	public DoubleCheck(Provider<T> delegate) {
        factory = delegate;
    }
	public static <P extends Provider<T>, T> Provider<T> provider(P delegate){Preconditions.requireInstance(delegate);return delegate instanceof DoubleCheck ? delegate : new DoubleCheck((Provider) delegate);}
	public static Object reentrantCheck(Object currentInstance, Object newInstance){if (currentInstance == UNINITIALIZED) {return newInstance;}if (currentInstance == newInstance) {return newInstance;}throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "+ currentInstance+" & "+ newInstance+". This is likely due to a circular dependency.");}
	@Override
	public T get(){Object result = instance;if (result == UNINITIALIZED) {synchronized (this) {result = instance;if (result == UNINITIALIZED) {result = factory.get();instance = reentrantCheck(instance, result);factory = null;}}}return (T) result;}
}
