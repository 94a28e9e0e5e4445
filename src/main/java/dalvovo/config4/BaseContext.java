package dalvovo.config4;

import com.google.j2objc.annotations.ReflectionSupport;

/**
 * Base type for context objects.
 */
@ReflectionSupport(ReflectionSupport.Level.FULL)
public abstract class BaseContext {

}
