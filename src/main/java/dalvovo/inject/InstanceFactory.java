/*
 * A provider whose get returns the same fixed object every time. of() rejects null with a
 * NullPointerException, while ABSENT is a shared instance whose get returns null.
 */
package dalvovo.inject;

public final class InstanceFactory<T> implements TypedProvider<T>
{
	public final T instance;
	public static final InstanceFactory<Object> ABSENT = new InstanceFactory<>(null);
	public InstanceFactory(T instance) {
        this.instance = instance;
    }
	public static <T> TypedProvider<T> of(T instance){return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));}
	@Override
	public T get() {
        return instance;
    }
}
