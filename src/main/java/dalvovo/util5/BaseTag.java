/*
 * Abstract class with no members; ObjectUtils extends it.
 */
package dalvovo.util5;

public abstract class BaseTag {
    ;
}
