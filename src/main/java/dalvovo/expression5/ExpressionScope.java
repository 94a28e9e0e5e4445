/*
 * Marker annotation with no members, allowed on methods, parameters, fields and local variables.
 */
package dalvovo.expression5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.PARAMETER,ElementType.FIELD,ElementType.LOCAL_VARIABLE})
public @interface ExpressionScope {
}
