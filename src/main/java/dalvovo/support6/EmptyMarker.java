/*
 * Declares a public class with no fields or methods.
 */
package dalvovo.support6;

public class EmptyMarker {
}
