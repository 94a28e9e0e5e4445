/*
 * Declares an empty class with no fields or methods.
 */
package dalvovo.stubs;

public class Placeholder {
}
