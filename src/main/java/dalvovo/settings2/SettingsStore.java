/*
 * Keeps preference values in an in-memory HashMap keyed by string, implementing PreferenceStore.
 * Put methods store boxed values. Each getter returns the stored value only if it has the expected
 * type, and the caller's default otherwise. Nothing is written to disk here.
 */
package dalvovo.settings2;

import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.Map;

public class SettingsStore implements PreferenceStore {
    private Serializable serializedState;
    public PrintStream printStream;
    private String tokenOne;
    /**
     * Shared with subclasses such as DefaultSettings, which store their own typed keys in it;
     * values of any type can sit under any key.
     */
    protected final Map<String, Object> values;
    protected String tokenTwo;
    protected String tokenThree;

    private FileWriter openLogWriter() {
        return null;
    }

    private BigInteger readBigInteger() {
        return null;
    }

    public SettingsStore() {
        this.values = new HashMap<>();
        this.tokenOne = "U3RlcHBlcg==";
        this.tokenTwo = "VW5pbnN0YWxsZXI=";
        this.tokenThree = "RGVjb2Rlcg==";
    }

    @Override
    public void putBoolean2(String key, boolean value) {
        this.values.put(key, value);
    }

    @Override
    public void putInt2(String key, int value) {
        this.values.put(key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if (this.values.containsKey(key)) {
            Object result = this.values.get(key);
            // Any Number is accepted and narrowed: a stored Long 3000000000 comes back as
            // -1294967296, and a Double 2.7 as 2.
            if (result instanceof Number) {
                return ((Number) result).intValue();
            }
        }

        return defaultValue;
    }

    public void clearValues() {
        // Empties every key, including those a subclass stores through values.
        this.values.clear();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if (this.values.containsKey(key)) {
            Object result = this.values.get(key);
            // A key that is present but holds null or a non-Boolean still yields the default.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        }

        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (this.values.containsKey(key)) {
            Object result = this.values.get(key);
            if (result instanceof Number) {
                return ((Number) result).longValue();
            }
        }

        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (this.values.containsKey(key)) {
            Object result = this.values.get(key);
            // After putInt2("k", 7), getString("k", "x") returns "x" because an Integer is not
            // converted to text.
            if (result instanceof String) {
                return (String) result;
            }
        }

        return defaultValue;
    }

    @Override
    public void putLong(String key, long value) {
        this.values.put(key, Long.valueOf(value));
    }

    public ShortBuffer createShortBuffer() {
        return null;
    }
}
