/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package dalvovo.marker3;

public interface Marker {}
