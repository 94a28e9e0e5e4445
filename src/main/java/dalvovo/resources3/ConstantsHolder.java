/*
 * Empty final class; CloseableRegistry uses an instance only as a lock.
 */
package dalvovo.resources3;

public final class ConstantsHolder {
}
