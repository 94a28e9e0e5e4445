/*
 * Lends SQLite statements built from the subclass's key() through the provider, and reuses one
 * lazily created shared statement while it is free. acquire checks access, then claims the shared
 * slot with a compare-and-set; if another caller already holds it, acquire builds a new statement
 * instead. release frees the slot.
 */
package dalvovo.lazyresources;

import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.sqlite.SupportSQLiteStatement;

public abstract class ResourceHolder {
  public final AtomicBoolean inUse = new AtomicBoolean(false);
  public final ResourceProvider provider;
  public volatile SupportSQLiteStatement handle;

  public ResourceHolder(ResourceProvider provider) {
    this.provider = provider;
  }

  public abstract String key();

  public SupportSQLiteStatement acquire() {
    prepare();
    // Only the caller whose compare-and-set flips the flag from false to true gets the shared
    // handle; concurrent callers see true and receive a freshly created statement.
    boolean useShared = inUse.compareAndSet(false, true);
    return get(useShared);
  }

  public void prepare() {
    provider.checkAccess();
  }

  public final SupportSQLiteStatement create() {
    final String key = key();
    return provider.createStatement(key);
  }

  // Hands out the shared statement when it is free, otherwise a fresh one.
  public final SupportSQLiteStatement get(boolean canUseShared) {
    final SupportSQLiteStatement ret;
    if (canUseShared) {
      if (handle == null) {
        handle = create();
      }
      ret = handle;
    } else {
      ret = create();
    }
    return ret;
  }

  public void release(SupportSQLiteStatement statement) {
    // The comparison is by reference, so releasing a statement made for a caller that lost the
    // claim never resets the flag.
    if (statement == handle) {
      inUse.set(false);
    }
  }
}
