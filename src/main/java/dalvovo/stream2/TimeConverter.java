/*
 * Holds static render and scratch state plus per-instance reader, locale and store references.
 * exportFile, convertZone and createRange each return null.
 */
package dalvovo.stream2;

import java.io.BufferedReader;
import java.io.File;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.time.ZoneId;
import java.util.Locale;

import dalvovo.keymap5.KeymapEntry;
import dalvovo.source.DataSource;
import dalvovo.support2.PackagePrefixes;
import dalvovo.text6.RenderConfig;

public class TimeConverter {
    static RenderConfig cache;
    static StringBuilder scratch;
    private BufferedReader reader;
    private Locale locale;
    private KeymapEntry store;

    /**
     * exportFile and createRange are static, so they run without an instance and cannot see its
     * reader, locale or store.
     */
    public static File exportFile(StringReader reader, Float scale, OutputStreamWriter output) { return null; }
    public PackagePrefixes convertZone(StringWriter writer, ZoneId from, ZoneId to, Short label) { return null; }
    public static DataSource createRange(boolean flag, float threshold)  { return null; }
}
