/*
 * Provides the process-wide ConfigSource, created lazily as a RemoteConfigSource around a fallback
 * that either comes from fallbackFactory or answers false, null and an empty map.
 */
package dalvovo.config;

import java.io.LineNumberReader;
import java.math.BigInteger;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ConfigRegistry
{
    private static ConfigSource instance;
    /**
     * Must be set before the first getInstance call to take effect, because the instance keeps the
     * fallback it was built with; apply always receives null.
     */
    public static Function<Object, ConfigFallback> fallbackFactory;
    public static ConfigFallback createFallback()
    {
        if(fallbackFactory!=null)
        return fallbackFactory.apply(null);
        else return new ConfigFallback()
        {
            @Override
            public boolean getBoolean(String key)
            {
                return false;
            }

            @Override
            public String getString(String key)
            {
                return null;
            }

            @Override
            public Map<String, Object> build()
            {
                return new HashMap<>();
            }
        };
    }
    /**
     * Later calls return the same object even if fallbackFactory changes.
     */
    public static ConfigSource getInstance()
    {
        if(instance==null)
        {
            instance=new RemoteConfigSource(createFallback());
        }
        return instance;
    }
    public LineNumberReader getReader()
    {
        return null;
    }
    public BigInteger maxValue;
    protected Duration timeout;

    public Thread getWorkerThread()
    {
        return null;
    }
     public Runnable getCallback()
     {
         return null;
     }
}
