/*
 * Builds a ViewModel subclass through its no-argument constructor. Missing constructors, abstract
 * classes and inaccessible constructors become RuntimeExceptions that name the class. Anything
 * else thrown is passed through unchanged by the generic rethrow helper.
 */
package dalvovo.resources3;

import androidx.lifecycle.ViewModel;

public final class ReflectiveInstantiator {
    public static final ReflectiveInstantiator INSTANCE = new ReflectiveInstantiator();

    public final <T extends ViewModel> T createInstance(Class<T> cls) {
        try {
            try {
                // getDeclaredConstructor also finds non-public constructors, but newInstance on an
                // inaccessible one raises IllegalAccessException, which is wrapped below. An
                // exception thrown by the constructor itself arrives wrapped in
                // InvocationTargetException.
                return cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + cls, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + cls, e3);
            }
        } catch (Throwable throwable) {
            // other checked exceptions (e.g. from the constructor) are rethrown unchanged
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure of T lets a checked throwable escape without a throws clause; the return type lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
