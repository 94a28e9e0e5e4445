/*
 * Declares an empty final class with no fields or methods.
 */
package dalvovo.connection;

public final class ClientConstants {
}
