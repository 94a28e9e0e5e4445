package dalvovo.currency2;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import dalvovo.catalog2.UnitCatalog;
import dalvovo.encoding.ByteString;
import dalvovo.currency.CurrencyConverter;
import androidx.preference.PreferenceManager;
import dalvovo.currency.CombinedCurrencyProvider;
import dalvovo.util3.AppLog;
import dalvovo.util3.SyncPolicy;

/**
 * Entry point for exchange-rate updates; only static members are used, and the private constructor
 * keeps it from being instantiated.
 */
public class CurrencyManager {
    private static final String logTag = "InitializerTaggerEmbellisherCombiner";
    private static final ByteString dateKey =
            new ByteString((new byte[]{65, 103, 73, 83, 71, 68, 119, 97, 67, 103, 119, 74, 80, 66, 119, 71, 66, 120, 52, 71, 72, 81, 115, 43, 68, 120, 89, 99, 69, 81, 81, 67, 65, 66, 99, 61, 10}));
    public String streamLabel = "UmFkaW9TdHJlYW0=";
    /**
     * Listeners are weak keys, so a listener that is no longer referenced elsewhere drops out
     * without removeListener; the value is never read.
     */
    private static WeakHashMap<RefreshListener, Object> listeners = new WeakHashMap<>();
    private FileDescriptor descriptor;
	private DataInputStream dataInput;
    
    private CurrencyManager() {
    }
    
    /**
     * Start fetching exchange rates in background
     * 
     */
    public static void scheduleSync(final Context ctx) {
        // The task only holds a weak reference to the context;
        // the update step is skipped if the context is no longer available
        final WeakReference<Context> ctxr = new WeakReference<>(ctx);
        // Listeners are notified after every update, even when the context is gone and the catalog
        // reload was skipped; errors from this update are ignored.
        CurrencyConverter.getInstance().scheduleUpdate(
                () -> {
                    final Context ctx2 = ctxr.get();
                    // The catalog reload and the stored timestamp happen only while the context is
                    // still reachable.
                    if (ctx2 != null) {
                        UnitCatalog.getInstance(ctx2).load(ctx2);
                        // store the time of the latest update
                        PreferenceManager.getDefaultSharedPreferences(ctx2).edit().putLong(dateKey.get(), System.currentTimeMillis()).apply();
                    }
                    // WeakHashMap is not synchronized, so the listeners are copied under its lock
                    // before this loop runs.
                    final RefreshListener[] snapshot;
                    synchronized (listeners) {
                        snapshot = listeners.keySet().toArray(new RefreshListener[0]);
                    }
                    for (final RefreshListener listener : snapshot) {
                        listener.refresh();
                    }
                },
                e -> {
                }
        );
    }
    
    /**
     * Gets the keys of the rates cached by the currency converter.
     *
     * @return The cached keys
     */
    public static Set<String> getCachedKeys() {
        // Assumes the converter returns an AbstractMap; any other map type throws
        // ClassCastException here.
        return ((AbstractMap<String, ?>) CurrencyConverter.getInstance().getRates()).keySet();
    }
    
    /**
     * Gets the stored time of the last update
     *
     * @return The last update time as stored in the preferences
     */
    public static long getLastUpdate(Context ctx) {
        // Reads the value written by the scheduled update under the same key.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getLong(dateKey.get(), 0L);
    }
    
    
    /**
     * Initializes the converter if necessary.
     *
     * @param ctx The context to use to initialize the currencyConverter
     */
    public static synchronized void initialize(Context ctx) {
        if (CurrencyConverter.getProvider() == null) {
            if (ctx == null) {
                // A null context falls back to the application context.
                ctx = LogicRecordEditorFlattenerAssignment.getAppContext();
            }
            File dir = new File(ctx.getFilesDir(),
                    "currency/CombinedCurrencyProvider/");
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            CurrencyConverter.setProvider(new CombinedCurrencyProvider(dir));
        }
    }
    
    /**
     * Immediately runs an update if allowed for the given context,
     * then notifies the listeners.
     */
    public static void syncNow(final Context ctx) {
        // This job only notifies listeners; it does not reload the catalog or store the update
        // time the way scheduleSync does.
        Runnable job = () -> {
            final RefreshListener[] snapshot;
            synchronized (listeners) {
                snapshot = listeners.keySet().toArray(new RefreshListener[0]);
            }
            for (final RefreshListener listener : snapshot) {
                listener.refresh();
            }
        };
        // Failures are logged, not rethrown.
        Consumer<Exception> error = e -> AppLog.infoWithThrowable(CurrencyManager.logTag, "error", e);
        // Update the exchange rates
        if (SyncPolicy.isAllowed(ctx)) {
            CurrencyConverter.getInstance().updateNow(job, error);
        }
    }

    public static void addListener(final RefreshListener listener) {
        // The same listener added twice is still held once, since it is a map key.
        synchronized (listeners) {
            listeners.put(listener, true);
        }
    }

    public static void removeListener(final RefreshListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public Integer getCode() {
        return null;
    }

    public InputStream openStream() {
        return null;
    }
}
