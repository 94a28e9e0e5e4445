/*
 * Tracks AutoCloseable resources in two stores, a keyed map and an unkeyed set, and closes them
 * together. Registering under a key that is already used replaces the entry and closes the
 * displaced resource. Once closeAll has run, the closed flag makes addCloseable close new
 * resources immediately instead of storing them. Map and set access is serialized on the lock
 * object, while closing a replaced resource happens outside it.
 */
package dalvovo.resources3;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;


public final class CloseableRegistry {
    /**
     * Closed in insertion order by closeAll and then cleared; nothing in this class adds to it, so
     * callers reach it through getCloseables.
     */
    public final Set<AutoCloseable> closeables = new LinkedHashSet();
    /**
     * Volatile so that a close done on one thread is seen by addCloseable on another.
     */
    public volatile boolean closed;
    public final Map<String, AutoCloseable> keyedCloseables = new LinkedHashMap();
    public final ConstantsHolder lock = new ConstantsHolder();

    public static final Set getCloseables(CloseableRegistry closeableRegistry) {
        return closeableRegistry.closeables;
    }

    public static final Map getKeyedCloseables(CloseableRegistry closeableRegistry) {
        return closeableRegistry.keyedCloseables;
    }

    /**
     * For a new key, put returns null and closeSafely skips it; after addCloseable("a", r1) then
     * addCloseable("a", r2), r1 is closed and r2 is stored.
     */
    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        if (this.closed) {
            closeSafely(autoCloseable);
            return;
        }
        AutoCloseable autoCloseable2;
        synchronized (this.lock) {
            autoCloseable2 = this.keyedCloseables.put(str, autoCloseable);
        }
        closeSafely(autoCloseable2);
    }

    public final void closeAll() {
        // The flag is set before taking the lock, so concurrent registrations that read it close
        // their resource instead of adding it.
        if (!this.closed) {
            this.closed = true;
            synchronized (this.lock) {
                // Keyed resources close first, then unkeyed ones; only the set is cleared, so
                // getCloseable still returns keyed entries afterwards.
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) this.keyedCloseables.values()) {
                    closeResource(this, autoCloseable);
                }
                for (AutoCloseable autoCloseable2 : this.closeables) {
                    closeResource(this, autoCloseable2);
                }
                this.closeables.clear();
            }
        }
    }

    /**
     * Null is ignored; any Exception from ResourceCloser, checked or not, reaches the caller
     * wrapped in a RuntimeException.
     */
    public final void closeSafely(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                ResourceCloser.close(autoCloseable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static final void closeResource(CloseableRegistry closeableRegistry, AutoCloseable autoCloseable) {
        closeableRegistry.closeSafely(autoCloseable);
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as ClassCastException at the caller's
     * assignment; a missing key returns null.
     */
    public final <T extends AutoCloseable> T getCloseable(String str) {
        T t;
        synchronized (this.lock) {
            t = (T) this.keyedCloseables.get(str);
        }
        return t;
    }
}
