/*
 * Static checks that throw when a required value is null. checkInstanceSet throws
 * IllegalStateException naming the class; the other checks throw NullPointerException.
 * requireInstance gets its exception by calling getClass.
 */
package dalvovo.inject;

public final class Preconditions
{
	public static <T> void checkInstanceSet(T instance, Class<T> clazz){if (instance == null) {throw new IllegalStateException(clazz.getCanonicalName()+" must be set");}}
	public static <T> T requireInstance(T value){value.getClass();return value;}
	public static <T> T checkNotNull(T reference, String errorMessage){if (reference == null) {throw new NullPointerException(errorMessage);}return reference;}
	public static <T> T checkProvidedNotNull(T instance){if (instance == null) {throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");}return instance;}
}
