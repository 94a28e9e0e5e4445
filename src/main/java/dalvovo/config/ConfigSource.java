/*
 * Key-value configuration with listener registration and asynchronous fetching, whose consumer
 * receives the source and a success flag.
 */
package dalvovo.config;

import java.util.function.BiConsumer;

import dalvovo.encoding.ByteString;

public interface ConfigSource
{
    boolean getBoolean(String key);

    String getString(String key);

    /**
     * ByteString overloads resolve the key with get() and delegate to the String versions.
     */
    default String getString(ByteString key)
    {
        return getString(key.get());
    }

    default boolean getBoolean(ByteString key)
    {
        return getBoolean(key.get());
    }

    void addListener(ConfigListener listener);

    void fetch(BiConsumer<ConfigSource, Boolean> consumer);

    void fetchAndActivate(BiConsumer<ConfigSource, Boolean> consumer);

    void removeListener(ConfigListener listener);
}
