/*
 * Backs up the app's default SharedPreferences under "settings". export turns every preference
 * into a {key, val, type} object, storing the value as text and tagging it with one of five type
 * names. importData parses each val according to its tag into a single Editor and only applies the
 * edits after the whole array has been read.
 */
package dalvovo.backup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.io.CharArrayReader;
import java.io.File;
import java.util.Map;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Backup item for preferences.
 */
public class SettingsBackup implements BackupItem {
    private static final String TAG = "TheorizerMethodSingleton";
    private final Context context;
    private File file;
    public CharArrayReader reader;
    public String name;
    public String encodedName = "VHlwZUNsb25lcg==";
    public String encodedTitle = "RXhwb3J0ZXI=";

    public SettingsBackup(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "settings";
    }

    @Override
    public String getName() {
        return context.getString(R.string.settings);
    }

    @Override
    public JsonObject export() throws JsonException {
        JsonObject o = new JsonObject();
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, ?> prefs = shared.getAll();
        JsonArray jsonIt = new JsonArray();
        o.put("items", jsonIt);
        for (Map.Entry<String, ?> pref : prefs.entrySet()) {
            String key = pref.getKey();
            Object val = pref.getValue();
            JsonObject oEntry = new JsonObject();
            oEntry.put("key", key);
            // Every value is stored as text whatever its type; for example a Float 1.5 becomes
            // "1.5" and a Boolean true becomes "true", and the type tag is what lets import parse
            // it back.
            oEntry.put("val", val.toString());
            if (val instanceof String) {
                oEntry.put("type", "string");
            } else if (val instanceof Float) {
                oEntry.put("type", "float");
            } else if (val instanceof Long) {
                oEntry.put("type", "long");
            } else if (val instanceof Integer) {
                oEntry.put("type", "int");
            } else if (val instanceof Boolean) {
                oEntry.put("type", "boolean");
            }
            jsonIt.add(oEntry);
        }
        return o;
    }

    @Override
    public void importData(JsonObject o) throws JsonException {
        // Without an items array no preference is edited.
        if (!o.has("items")) {
            return;
        }
        JsonArray jsonIterator = o.getArray("items");
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = shared.edit();
        for (int i = 0; i < jsonIterator.length(); ++i) {
            JsonObject oEntry = jsonIterator.getObject(i);
            String key = oEntry.getString("key");
            String val = oEntry.getString("val");
            // A type string that matches no case skips the entry. A malformed number, such as
            // "abc" tagged int, throws NumberFormatException and leaves the loop before apply
            // runs, so none of this import's edits are saved.
            switch (oEntry.getString("type")) {
                case "boolean":
                    editor.putBoolean(key, Boolean.parseBoolean(val));
                    break;
                case "int":
                    editor.putInt(key, Integer.parseInt(val));
                    break;
                case "string":
                    editor.putString(key, val);
                    break;
                case "float":
                    editor.putFloat(key, Float.parseFloat(val));
                    break;
                case "long":
                    editor.putLong(key, Long.parseLong(val));
                    break;
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // keys absent from the backup keep their current values.
        editor.apply();
    }
}
