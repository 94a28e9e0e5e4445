/*
 * An empty class that declares no fields or methods.
 */
package dalvovo.resources9;

public class ResourcePlaceholder {
}
