/*
 * Source-only annotation with one moduleName string, empty by default.
 */
package dalvovo.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModuleName {
    String moduleName() default "";
}
