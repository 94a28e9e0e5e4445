package dalvovo.resources3;

import dalvovo.bi.ModelClass;

/**
 * Returns whatever name ModelClass reports for the type.
 */
public final class ClassNameUtils {
    public static final <T> String nameOf(ModelClass<T> modelClass) {
        return modelClass.getName();
    }
}
