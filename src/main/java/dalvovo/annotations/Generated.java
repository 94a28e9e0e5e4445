/*
 * Marker annotation kept only in source, allowed on parameters, constructors, fields and methods;
 * dropped at compile time.
 */
package dalvovo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.METHOD})
public @interface Generated {
}
