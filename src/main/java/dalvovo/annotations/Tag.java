/*
 * Source-only annotation carrying one optional string value, empty by default.
 */
package dalvovo.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Tag {
    String value() default "";
}
