/*
 * Empty interface that declares no methods.
 */
package dalvovo.util5;

public interface Marker {
}
