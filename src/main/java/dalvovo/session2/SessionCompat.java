/*
 * Final class with no members, so it declares nothing to call.
 */
package dalvovo.session2;

public final class SessionCompat {
}
