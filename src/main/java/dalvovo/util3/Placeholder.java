/*
 * Declares an empty final class with no members or behavior.
 */
package dalvovo.util3;

public final class Placeholder {
}
