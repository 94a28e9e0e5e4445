package dalvovo.reflect3;

import java.lang.reflect.Method;

/**
 * Decides whether a method may be invoked on a target.
 */
public interface Filter {
    /**
     * Returns true only when the method may be invoked on the target.
     */
    boolean accept(Object target, Method member);

}
