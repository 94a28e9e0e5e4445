package dalvovo.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention, so it is gone after compilation.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Keep2 {
    String value() default "";

    /** Where the key's behaviour is described in the calculator's manual. */
    String chapter() default "";

    String category() default "";

    String description() default "";

    String path() default "";

    String path2() default "";
}
