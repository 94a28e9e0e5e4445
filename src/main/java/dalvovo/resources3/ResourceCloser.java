/*
 * Releases a resource by checking its runtime type in a fixed order. Plain AutoCloseables are
 * closed, executors are shut down and awaited, TypedArrays are recycled, and
 * MediaMetadataRetriever or MediaDrm objects are released. Any other object, including null, which
 * fails every instanceof test, gets an IllegalArgumentException. Checked exceptions from close
 * propagate despite the IOException-only signature.
 */
package dalvovo.resources3;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class ResourceCloser {
    public static void close(Object obj) throws IOException {
        try {
            // AutoCloseable is tested first, so an object that also matches a later type takes the
            // close() path.
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
                return;
            }
            if (obj instanceof ExecutorService) {
                ExecutorShutdown.shutdownAndAwait((ExecutorService) obj);
                return;
            }
            if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
                return;
            }
            if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
                return;
            }
            if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
                return;
            }
            UnsupportedTypeRejector.rejectUnsupported(obj);
        } catch (Throwable throwable) {
            // checked exceptions from close() are rethrown unchanged
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
