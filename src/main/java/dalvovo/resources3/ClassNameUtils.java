/*
 * Returns a class's binary name through Class.getName; null throws NullPointerException.
 */
package dalvovo.resources3;


public final class ClassNameUtils {
    public static final <T> String nameOf(Class<T> modelClass) {
        return modelClass.getName();
    }
}
