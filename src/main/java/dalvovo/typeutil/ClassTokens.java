/*
 * Converts between Declaration handles and java.lang.Class objects. Both unwrapping methods cast
 * the Declaration to ClassWrapper, so any other implementation makes them throw
 * ClassCastException.
 */
package dalvovo.typeutil;

import dalvovo.reflection.ClassFactory;
import dalvovo.reflection.ClassWrapper;
import dalvovo.reflect2.Declaration;

public final class ClassTokens {

    public static final <T> Class<T> toJavaClass(Declaration<T> decl) {
        ClassWrapper wrapper = (ClassWrapper)decl;
        return (Class<T>) wrapper.getJavaClass();
    }

    /**
     * Returns wrapper class if primitive; otherwise returns the class.
     */
    public static final <T> Class<T> toBoxedClass(Declaration<T> spec) {
        // A declaration that is not a ClassWrapper fails here with ClassCastException.
        ClassWrapper wrapper = (ClassWrapper)spec;
        Class<T> cls = wrapper.getJavaClass();

        // Reference and array classes pass through unchanged. Only primitive Class objects, void
        // included, reach the switch; for example, int.class becomes Integer.class.
        if (!cls.isPrimitive()) {
            return cls;
        }

        // Map the primitive type name to its wrapper class
        return (Class<T>) switch (cls.getName()) {
            case "int" -> Integer.class;
            case "long" -> Long.class;
            case "double" -> Double.class;
            case "float" -> Float.class;
            case "boolean" -> Boolean.class;
            case "char" -> Character.class;
            case "byte" -> Byte.class;
            case "short" -> Short.class;
            case "void" -> Void.class;
            default -> cls; // Should not happen
        };
    }

    /**
     * Delegates to ClassFactory.forClass, which builds the Declaration that the two methods above
     * unwrap.
     */
    public static final <T> Declaration<T> wrap(final Class<T> rawClass) {
        return ClassFactory.forClass(rawClass);
    }
}
