/*
 * Filter that refuses reflective calls whose target is a Class, Runtime, Thread, ThreadGroup,
 * System or AccessibleObject instance, static calls declared by those types or their subtypes, and
 * any method named in forbiddenNames.
 */
package dalvovo.reflect3;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public class ReflectionFilter implements Filter {
    /**
     * Matched by exact name only, so every overload of these names is rejected whatever its
     * parameters.
     */
    public static final String[] forbiddenNames = {"getClass", "wait", "notify", "notifyAll"};

    /**
     * Rejects reflection-sensitive targets and methods with forbidden names.
     * @param instance : target of the call
     * @param member : method
     */
    @Override
    public boolean accept(Object instance, Method member) {
        // A non-null target of any other type is judged by the method name alone.
        if (instance instanceof Class || instance instanceof Runtime
        || instance instanceof Thread || instance instanceof ThreadGroup
        || instance instanceof System || instance instanceof AccessibleObject)
            return false;
        // Static calls have no target, so the declaring class is checked instead.
        if (instance == null && isRefusedType(member.getDeclaringClass()))
            return false;
        return !isForbidden(member);
    }

    private static boolean isRefusedType(Class<?> type) {
        // isAssignableFrom makes subtypes count as well, so a static method declared on a Thread
        // subclass is refused.
        return Class.class.isAssignableFrom(type) || Runtime.class.isAssignableFrom(type)
        || Thread.class.isAssignableFrom(type) || ThreadGroup.class.isAssignableFrom(type)
        || System.class.isAssignableFrom(type) || AccessibleObject.class.isAssignableFrom(type);
    }

    /**
     * Returns false when names is empty.
     */
    public final boolean matchesAny(Method member, String... names) {
        for(var name: names) {
            if (matchesName(member, name)) return true;
        }
        return false;
    }
    public final boolean matchesName(Method member, String name) {
        return member.getName().equals(name);
    }
    public final boolean isForbidden(Method member) {
        return matchesAny(member, forbiddenNames);
    }
}
