/*
 * Marker annotation kept only in source and dropped at compile time.
 */
package dalvovo.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Internal {
}
