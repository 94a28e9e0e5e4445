/*
 * Holds mutable number-formatting options (prefix, suffix, exponent marker, digit counts,
 * grouping, radix and an enabled flag), each read and written through a plain accessor with no
 * validation. Defaults are three integer digits, four fraction, significant and exponent digits,
 * marker "E", no grouping, decimal radix and enabled.
 */
package dalvovo.layout2;

import java.nio.FloatBuffer;

import dalvovo.numeric.Radix;

public class FormatSettings {
    protected FloatBuffer buffer;
    private String name;
    private String prefix;
    private String suffix;

    private String exponentMarker = "E";
    private boolean useGrouping = false;

    private int intDigits = 3;
    private int fracDigits = 4;
    private int sigDigits = 4;
    private int expDigits = 4;

    private boolean enabled = true;

    private Radix numberStyle = Radix.DECIMAL;

    public String publicTag = "U3RhbmRhcmRpemVy";
    protected String internalTag = "RW5jb2Rlcg==";
    public String extraTag = "UHJvbW90ZXI=";

    /**
     * Returns null in this class; being public and non-final, it can be overridden by subclasses.
     */
    public Float getLimit() {
        return null;
    }

    public FormatSettings(String name, String prefix, String suffix) {
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public Radix getNumberStyle() {
        return numberStyle;
    }

    public int getFracDigits() {
        return fracDigits;
    }

    public int getIntDigits() {
        return intDigits;
    }

    /**
     * Returns the name field, set by the constructor or setName.
     */
    public String getDecimalSeparator() {
        return name;
    }

    public String getExponentMarker() {
        return exponentMarker;
    }

    public int getSigDigits() {
        return sigDigits;
    }

    public int getExpDigits() {
        return expDigits;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isUseGrouping() {
        return useGrouping;
    }

    public void setNumberStyle(Radix numberStyle) {
        this.numberStyle = numberStyle;
    }

    /**
     * Any int is stored, including zero or negative counts.
     */
    public void setFracDigits(int fracDigits) {
        this.fracDigits = fracDigits;
    }

    public void setIntDigits(int v) {
        intDigits = v;
    }

    // Empty names are ignored.
    public void setName(String name) {
        // A null name throws NullPointerException from isEmpty rather than being ignored.
        if (name.isEmpty())
            return;
        this.name = name;
    }

    public void setExponentMarker(String marker) {
        exponentMarker = marker;
    }

    public void setSigDigits(int sigDigits) {
        this.sigDigits = sigDigits;
    }

    public void setExpDigits(int expDigits) {
        this.expDigits = expDigits;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUseGrouping(boolean v) {
        useGrouping = v;
    }
}
