/*
 * Abstract base with a file directory, preference utilities and a gradient palette held in static
 * fields, so every instance sees the same values, plus per-instance input, timestamp, registry
 * entry, label and defaults. Both methods return null without reading their arguments, and
 * createUploader is final, so subclasses cannot change it.
 */
package dalvovo.functions5;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Locale;

import dalvovo.display2.GradientPalette;
import dalvovo.registry.RegistryEntry;
import dalvovo.graph3.DefaultValues;
import dalvovo.prefs.PreferenceUtils;
import dalvovo.upload.ExpressionUploader;

abstract class BaseLocaleHolder {
    static File directory;
    static PreferenceUtils utils;
    protected BufferedInputStream input;
    public Long timestamp;
    static GradientPalette palette;
    public RegistryEntry entry;
    public String label;
    public DefaultValues defaults;
    public BaseLocaleHolder() {}
    public Locale resolveLocale(final Number number, Writer writer, final Long value,
                                OutputStream stream) { return null; }
    public final ExpressionUploader createUploader(BufferedReader reader) { return null; }
}
