/*
 * Declares a final class that implements zas and adds no members of its own.
 */
package dalvovo.connection;

import com.google.android.gms.common.internal.zas;

public final class NoOpCallback implements zas {
}
