package dalvovo.util;

/**
 * Value type that the callers only declare, pass and return; it has no members of its own.
 */
public class RootNameResolver {
}
