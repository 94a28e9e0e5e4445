package dalvovo.reflect2;

/**
 * Marker interface for tagged declarations.
 */
public interface Tagged {

}
