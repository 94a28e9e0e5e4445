/*
 * Closeable singleton whose close calls Scopes.end, for use in try-with-resources.
 */
package dalvovo.ledger;

import java.io.Closeable;

public final class ResourceGuard implements Closeable {
    public static final ResourceGuard INSTANCE = new ResourceGuard();

    @Override
    public void close() {
        Scopes.end();
    }
}
