/*
 * Minimal typed key-value contract; SettingsStore implements it over a HashMap, and each getter
 * takes a default value for missing keys.
 */
package dalvovo.settings2;

public interface PreferenceStore {
    void putBoolean2(String key, boolean value);

    /** The keypads' name for putBoolean2. */
    default void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    void putInt2(String key, int value);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void putLong(String key, long value);
}
