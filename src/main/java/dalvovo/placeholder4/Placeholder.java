/*
 * Final class with no members and no behaviour of its own.
 */
package dalvovo.placeholder4;

public final class Placeholder {
    ;

}
