/*
 * Declares no methods; in the shown code only TangentRenderer implements it.
 */
package dalvovo.plot4;

public interface Marker {
}
