/*
 * Local booleans, strings and a defaults map used before remote config loads.
 */
package dalvovo.config;

import java.util.Map;

public interface ConfigFallback
{
    boolean getBoolean(String key);
    String getString(String key);
    Map<String, Object> build();
}
