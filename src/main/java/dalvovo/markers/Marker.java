package dalvovo.markers;

/**
 * Final, memberless class.
 */
public final class Marker {
}
