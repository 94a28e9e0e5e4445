/*
 * Serves configuration from Firebase Remote Config once initialized, and from the local fallback
 * before that. fetchAndActivate must be called first: it creates the Firebase instance with a
 * minimum fetch interval and the fallback's map as defaults. fetch then activates values, notifies
 * the weakly held listeners and hands the consumer a success flag. FetchCallback, registered by
 * each fetch, repeats activation on later real-time updates.
 */
package dalvovo.config;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import dalvovo.encoding.ByteString;

public class RemoteConfigSource implements ConfigSource
{
    private static final ByteString emptyKey=new ByteString(new byte[] {});
    private FirebaseRemoteConfig remoteConfig;
    /**
     * 15 minutes converts to 900 seconds, the minimum interval Firebase allows between server
     * fetches; earlier fetches reuse cached values.
     */
    private final long fetchIntervalSeconds=TimeUnit.MINUTES.toSeconds(15);
    /**
     * Listeners are weak keys, so one that is no longer referenced elsewhere can disappear without
     * removeListener; the Object values only fill the map.
     */
    private final WeakHashMap<ConfigListener, Object> listeners=new WeakHashMap<>();
    private final ConfigFallback fallback;
    private String namespace = "";
    public RemoteConfigSource(ConfigFallback fallback)
    {
        this.fallback=fallback;
        fallback.build();
    }

    // Accessors used by FetchCallback
    public static FirebaseRemoteConfig getRemoteConfig(RemoteConfigSource source)
    {
        return source.remoteConfig;
    }

    public static WeakHashMap<ConfigListener, Object> getListeners(RemoteConfigSource source)
    {
        return source.listeners;
    }

    public static ByteString getEmptyKey()
    {
        return emptyKey;
    }

    /**
     * Runs its body only while remoteConfig is still null. Settings and defaults are applied
     * asynchronously, so reads made right afterwards may not yet see them.
     */
    private void ensureInitialized()
    {
        if(remoteConfig==null)
        {
            remoteConfig=FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings settings =
                    new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
                            .build();
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.setDefaultsAsync(fallback.build());
        }
    }
    @Override
    public boolean getBoolean(String key)
    {
        if(remoteConfig==null)return this.fallback.getBoolean(key);
        return this.remoteConfig.getBoolean(key);
    }

    @Override
    public String getString(String key)
    {
        if(remoteConfig==null)return this.fallback.getString(key);
        return this.remoteConfig.getString(key);
    }

    @Override
    public void addListener(ConfigListener listener)
    {
        this.listeners.put(listener,new Object());
    }

    @Override
    public void fetch(BiConsumer<ConfigSource, Boolean> consumer)
    {
        // Without prior initialization this does nothing, and the consumer is never called.
        if(this.remoteConfig!=null)
        {
            this.remoteConfig.fetchAndActivate().addOnCompleteListener((task)->{
                if(task.isSuccessful())
                {
                    this.listeners.forEach((config,object)->config.onConfigApplied(this));
                    consumer.accept(this,true);
                }
                else consumer.accept(this,false);
            });
            // Each call adds another update listener, so after n calls one real-time update
            // activates n times and calls each registered consumer.
            this.remoteConfig.addOnConfigUpdateListener(new FetchCallback(this,consumer));
        }
    }

    @Override
    public void fetchAndActivate(BiConsumer<ConfigSource, Boolean> consumer)
    {
        ensureInitialized();
        fetch(consumer);
    }

    @Override
    public void removeListener(ConfigListener listener)
    {
        this.listeners.remove(listener);
    }

    public ObjectInputStream getInputStream()
    {
        return null;
    }
    public OutputStream getOutputStream()
    {
        return null;
    }
    public File getFile()
    {
        return null;
    }

    public DecimalFormat getDecimalFormat()
    {
        return null;
    }
}
