/*
 * An empty final class with no state, only a no-argument constructor.
 */
package dalvovo.marker2;

public final class Marker {

    public Marker() {
    }
}
