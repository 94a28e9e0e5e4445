/*
 * Stores each history entry as a JSON text file with the .json extension. writeEntry lets the
 * entry fill a JsonMap through its own writeTo and writes the resulting text. readEntry parses the
 * file and picks the entry class from the stored mode or type key. Write failures are logged and
 * reported rather than thrown.
 */
package dalvovo.history2;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.StringReader;
import java.text.NumberFormat;

import dalvovo.io.FileIo;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.mode.ModeRegistry;
import dalvovo.report.ErrorReporter;
import dalvovo.history.UnitConverterHistoryEntry;
import dalvovo.util3.AppLog;

/**
 * History cache that stores each entry as a JSON file.
 */
public class JsonHistoryCache extends HistoryCache{
    public String command = "Q29tbWFuZA==";
    protected String dependency = "RGVwZW5kZW5jeQ==";
    private String visualizer = "VmlzdWFsaXplcg==";

    /**
     * Instantiates a new json history cache.
     *
     * @param context the context
     */
    public JsonHistoryCache(Context context) {
        super(context);
    }

    /**
     * Instantiates a new json history cache.
     *
     * @param directory the directory
     */
    public JsonHistoryCache(File directory) {
        super(directory);
    }

    @Override
    public String getExtension() {
        return ".json";
    }

    @Override
    public HistoryEntry readEntry(File file) throws Exception {
        String data = FileIo.readText(file);
        JsonObject obj = new JsonObject(data);
        JsonMap object = obj.asObject();
        // Checked first, so an entry whose mode is the unit converter becomes a
        // UnitConverterHistoryEntry even if it also carries the graph type.
        if (object.hasKey("mode") && object.getString("mode").equals(ModeRegistry.UNIT_CONVERTER.getName())) {
            return new UnitConverterHistoryEntry(object);
        }
        // Graph entries are recognised by the type key that GraphHistoryEntry.writeTo adds;
        // anything else becomes a plain HistoryEntry.
        if (object.hasKey("type") && GraphHistoryEntry.TYPE_GRAPH.equals(object.getString("type"))) {
            return new GraphHistoryEntry(object);
        }
        return new HistoryEntry(object);
    }

    /**
     * Gets the reader.
     *
     * @return the reader
     */
    public StringReader getReader() {
        return null;
    }

    /**
     * Gets the format.
     *
     * @return the format
     */
    public NumberFormat getFormat() {
        return null;
    }

    private static final String TAG = "StatekeeperRefereeUninstaller";

    /** The reference. */
    public Closeable closer;

    @Override
    public void writeEntry(File file, HistoryEntry object) {
        JsonMap json = new JsonMap();
        // writeTo is overridable, so a GraphHistoryEntry adds its type and serialized graph
        // objects here.
        object.writeTo(json);
        try {
            // A failed write is logged and reported but not rethrown, so HistoryCache.add still
            // trims and moves the cursor as though it succeeded.
            FileIo.writeText(file, new JsonObject(json).toString());
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
            ErrorReporter.report(e);
        }
    }
}
