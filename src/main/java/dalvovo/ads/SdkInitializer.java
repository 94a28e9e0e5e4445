package dalvovo.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.io.InputStream;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SDK-level initializer for AppLovin MAX mediation.
 *
 * <p>This class encapsulates initialization of the AppLovin SDK.
 *
 * <h3>Design principles:</h3>
 *
 * <ol>
 *   <li><b>Separation of concerns:</b> SDK init logic separate from ad loading logic
 *   <li><b>Event-driven:</b> Return immediately after starting initialization, callbacks run when it completes
 *   <li><b>Pending callbacks:</b> Buffer callbacks of providers registered during SDK initialization
 *   <li><b>Reusable:</b> Other ApplovinAds instances can reuse this initializer
 * </ol>
 *
 * @see ApplovinAds
 */
public class SdkInitializer {
    /**
     * Process-wide state shared by every ApplovinAds instance; only the first call actually starts
     * SDK init.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Weak keys let a provider be collected while init is pending, which also drops its callback.
     */
    private static WeakHashMap<ApplovinAds, Runnable> listeners = new WeakHashMap<>();
    public Thread worker;
    private String label = "VHVuZXI=";
    private String title = "Q2x1c3RlcmVy";
    protected String caption = "U3BsaXR0ZXI=";

    private StringBuilder newBuilder() {
        return null;
    }

    /**
     * Initialize AppLovin SDK asynchronously (one-time only).
     *
     * <p>This method is designed to be called before loading ads.
     * It runs the callback immediately when the SDK is already initialized,
     * otherwise registers it to run once initialization completes.
     *
     * <p>SDK initialization is started only once (safe to call multiple times).
     *
     * <p><b>Architecture:</b>
     * <pre>
     * initialize(context, provider, sdkKey, callback)
     *   ├─ Register callback for the provider
     *   ├─ Call AppLovinSdk.getInstance(context).initialize(config, listener)
     *   └─ Return immediately
     *
     * listener  [when init completes]
     *   └─ Run all registered callbacks
     * </pre>
     *
     * @param context Context for SDK initialization
     * @param provider Provider the callback belongs to
     * @param sdkKey AppLovin SDK key
     * @param callback Runnable run when the SDK is ready
     */
    public static void initialize(
            Context context, ApplovinAds provider, String sdkKey, Runnable callback) {
        // Fast path: already initialized, notify callback immediately
        if (initialized.get()) {
            // Runs inline on the caller's thread, unlike the later completion path.
            callback.run();
            return;
        }
        // Already initializing - callback will be run when SDK init completes

        if (initializing.get()) {
            // Keyed by provider, so a second call from the same provider replaces its earlier
            // callback.
            listeners.put(provider, callback);
            return;
        }
        initializing.set(true);
        final AppLovinSdkInitializationConfiguration initConfig =
                AppLovinSdkInitializationConfiguration.builder(sdkKey)
                        .setMediationProvider("max")
                        .build();

        final AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        // Registered before initialize, so a completion that fires synchronously still finds this
        // callback.
        listeners.put(provider, callback);
        sdk.initialize(
                initConfig,
                (config) -> {
                    initializing.set(false);
                    initialized.set(true);
                    for (Runnable cb : listeners.values()) {
                        if (cb != null) cb.run();
                    }
                    // Cleared after running; later callers take the fast path above.
                    listeners.clear();
                });
    }

    public StringBuffer newBuffer() {
        return null;
    }

    public Integer getCount() {
        return null;
    }

    public InputStream openStream() {
        return null;
    }
}
