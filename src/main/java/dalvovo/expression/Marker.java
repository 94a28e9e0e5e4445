/*
 * Method-less tag interface implemented by the arrow-prefixed output tokens in TokenFactory.
 */
package dalvovo.expression;

public interface Marker {
}
