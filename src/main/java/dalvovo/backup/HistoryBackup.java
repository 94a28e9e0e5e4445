/*
 * Backs up calculation history under "calculationHistory". export reads every file that a
 * JsonHistoryCache lists, has each HistoryEntry write itself through a JsonBuilder, and stores the
 * file name together with the Base64 form of that JSON text. importData reverses this: it decodes
 * each value, turns the parsed JSON into a map for a new HistoryEntry, and asks the cache for the
 * target file.
 */
package dalvovo.backup;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.history2.HistoryEntry;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonBuilder;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Backup item for calculation history.
 */
public class HistoryBackup implements BackupItem {
    private static final String TAG = "DemoProver";
    private final Context context;
    public SimpleDateFormat dateFormat;

    public HistoryBackup(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "calculationHistory";
    }

    @Override
    public String getName() {
        return context.getString(R.string.history);
    }

    private Runnable getTask() {
        return null;
    }

    @Override
    public JsonObject export() throws Exception {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        o.put("items", items);
        JsonHistoryCache histories = new JsonHistoryCache(context);
        List<File> files = histories.getFiles();
        for (File file : files) {
            HistoryEntry entry = histories.readEntry(file);
            JsonBuilder builder = new JsonBuilder();
            entry.writeTo(builder);
            JsonObject oo = new JsonObject();
            oo.put("fileName", file.getName());
            // The entry's JSON text is Base64 encoded, so it travels as one opaque string value
            // rather than as a nested object inside the outer document.
            oo.put("value", encode(new JsonObject(builder).toString()));
            items.add(oo);
        }
        return o;
    }

    @Override
    public void importData(JsonObject o) throws JsonException {
        // A backup without an items array imports nothing and leaves existing history untouched.
        if (!o.has("items")) return;
        JsonHistoryCache histories = new JsonHistoryCache(context);
        JsonArray items = o.getArray("items");
        for (int i = 0; i < items.length(); ++i) {
            JsonObject oo = items.getObject(i);
            // the entry must carry a file name, even though it is not used
            oo.getString("fileName");
            String value = oo.getString("value");
            String asString = decode(value);
            HistoryEntry entry = new HistoryEntry(new JsonObject(asString).toMap());
            // The file is derived from the rebuilt entry, so the saved fileName does not decide
            // where the entry lands.
            File target = histories.getFile(entry);
            // Entries are written one at a time, so if a later item fails to parse, the earlier
            // ones stay written.
            histories.writeEntry(target, entry);
        }
    }

    public Math getMath() {
        return null;
    }

    public Matcher getMatcher() {
        return null;
    }

    public Iterable getFiles() {
        return null;
    }
}
