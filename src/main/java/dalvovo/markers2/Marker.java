/*
 * An empty interface that declares no members.
 */
package dalvovo.markers2;

public interface Marker{
}
