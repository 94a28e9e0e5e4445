/*
 * Finds, loads, saves and selects keymaps for each keyboard mode. Each mode owns a folder
 * keymap/<mode id> under the app's files directory, holding JSON files that contain a "name"
 * string and a "keyMap" object. The active file name is kept in the default SharedPreferences
 * under "keymap_" plus the mode id. getKeymap resolves that choice once and keeps the result in a
 * static cache shared by every instance; saveKeymap and setActiveKeymap clear the cache for the
 * mode they touch. Whenever a chosen file is absent or cannot be read, a default entry built from
 * createLayout takes its place.
 */
package dalvovo.keymap5;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvovo.basenumber.BaseNumberKeyLayout;
import dalvovo.io.FileIo;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.util3.AppLog;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages keymap storage and retrieval.
 */
public class KeymapLoader {
    private static final String TAG = "KeymapLoader";
    private static final String KEYMAP_DIR = "keymap";
    private static final String KEYMAP_PREFIX = "keymap_";
    private static final String DEFAULT_KEYMAP_FILE = "keymap_default.json";
    /**
     * Static, so every loader in the process shares it. It is private and only ever cleared one
     * mode at a time.
     */
    private static Map<KeyboardFragmentMode, KeymapEntry> keymapCache = new HashMap<>();
    private static final String KEYMAP_FILE_PREFIX = "keymap_";

    private final Context context;

    public KeymapLoader(Context context) {
        this.context = context;
    }

    /**
     * Prefers keymap_default.json when it exists and loads. Any failure is logged, and the
     * built-in layout from createLayout is used instead, named "Default". The returned entry
     * always points at the default file path, so saving it creates or overwrites that file.
     */
    private KeymapEntry loadDefault(KeyboardFragmentMode mode) {
        File defaultFile = new File(getKeymapDir(mode), DEFAULT_KEYMAP_FILE);
        if (defaultFile.exists()) {
            try {
                return loadFromFile(defaultFile, mode);
            } catch (Exception ex) {
                AppLog.debugError(TAG, ex);
            }
        }

        KeymapLayout layout = createLayout(mode);
        KeymapEntry defaultEntry = new KeymapEntry(defaultFile, mode, "Default", layout);
        return defaultEntry;
    }

    /**
     * mkdirs runs on every call and its result is ignored.
     */
    private File getKeymapDir(KeyboardFragmentMode mode) {
        File customPath = new File(context.getFilesDir(), KEYMAP_DIR);
        customPath = new File(customPath, mode.getId());
        customPath.mkdirs();
        return customPath;
    }

    /**
     * For a mode whose id is "sci", the key is "keymap_sci".
     */
    private String getPreferenceKey(KeyboardFragmentMode mode) {
        return KEYMAP_PREFIX + mode.getId();
    }

    /**
     * Starts from a fresh layout for the mode and hands it the file's "keyMap" object through
     * writeTo. The entry keeps the file and the JSON "name". Read and parse errors propagate to
     * the caller.
     */
    private KeymapEntry loadFromFile(File file, KeyboardFragmentMode mode) throws IOException, JsonException {
        KeymapLayout layout = createLayout(mode);

        String contents = FileIo.readFileToString(file, StandardCharsets.UTF_8);
        JsonObject entry = new JsonObject(contents);

        layout.writeTo(entry.getJsonObject("keyMap"));

        return new KeymapEntry(file, mode, entry.getString("name"), layout);
    }

    /**
     * Produces the shape that loadFromFile reads: a "name" string and a "keyMap" object filled by
     * the layout's readFrom.
     */
    private JsonObject serialize(KeymapEntry entry) throws JsonException {
        JsonObject result = new JsonObject();
        JsonObject keyMap = new JsonObject();
        result.put("keyMap", keyMap);
        result.put("name", entry.getName());
        entry.getLayout().readFrom(keyMap);
        return result;
    }

    /**
     * Deletes a keymap file.
     * @param entry The keymap to delete.
     */
    public void deleteKeymap(KeymapEntry entry) {
        // Only the file is removed. The static cache and the saved preference for the mode are
        // left unchanged.
        try {
            File file = entry.getFile();
            file.delete();
        } catch (Exception ex) {
            AppLog.debugError(TAG, ex);
        }
    }

    /**
     * Copies a keymap into a file with a new unique filename.
     * @param entry The entry to duplicate.
     * @return The new entry, loaded from the written file.
     */
    public KeymapEntry duplicateKeymap(KeymapEntry entry) throws JsonException, IOException {
        // The millisecond clock value becomes the file name, giving "keymap_" followed by that
        // number with no extension.
        String name = System.currentTimeMillis() + "";
        KeyboardFragmentMode mode = entry.getModel();
        File outputFile = new File(getKeymapDir(mode), KEYMAP_PREFIX + name);
        // A keymap named "Main" is copied as "Main Copy".
        String newName = entry.getName() + " Copy";
        // The copy shares the original's layout object only until it is written; reloading from
        // the file gives the returned entry its own layout.
        KeymapLayout newLayout = entry.getLayout();
        KeymapEntry newEntry = new KeymapEntry(outputFile, mode, newName, newLayout);
        JsonObject serializedForm = serialize(newEntry);
        FileIo.writeStringToFile(outputFile, serializedForm.toString(), StandardCharsets.UTF_8);
        newEntry = loadFromFile(outputFile, mode);
        return newEntry;
    }

    /**
     * Creates the KeymapLayout corresponding to the given calculator mode.
     * @return The KeymapLayout.
     */
    public KeymapLayout createLayout(KeyboardFragmentMode mode) {
        // Modes that are not listed fall through to the same layout as SIMPLE.
        switch (mode) {
            case SIMPLE:
                return new dalvovo.shortcuts.KeyLayoutBase();
            case CALC_570:
                return new dalvovo.keymap3.BasicKeyLayout();
            case CALC_580:
                return new dalvovo.keymap3.ExtendedKeyLayout();
            case CALC_880:
                return new dalvovo.keymap3.ScientificKeyLayout();
            case CALC_30:
                return new dalvovo.keypad2.KeypadButtons();
            case CALC_34:
                return new dalvovo.keypad2.StatefulBase();
            case CALC_36_SCI:
                return new dalvovo.keypad2.TimedState();
            case CALC_84_GRAPH:
                return new dalvovo.keypad2.CalculatorState();
            case BASE_NUMBER:
                return new BaseNumberKeyLayout();
            default:
                return new dalvovo.shortcuts.KeyLayoutBase();
        }
    }

    /**
     * Gets the keymap for the given calculator mode.
     */
    public KeymapEntry getKeymap(KeyboardFragmentMode mode) {
        // A cache hit skips both preferences and disk. Files changed other than through saveKeymap
        // or setActiveKeymap are not seen until the mode's cache entry is removed.
        KeymapEntry existingValue = keymapCache.get(mode);
        if (existingValue != null) {
            return existingValue;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String prefKey = getPreferenceKey(mode);
        String keymapFilename = prefs.getString(prefKey, null);
        KeymapEntry result;

        // No stored choice and an explicit choice of the default file both go to loadDefault.
        if (keymapFilename == null || DEFAULT_KEYMAP_FILE.equals(keymapFilename)) {
            result = loadDefault(mode);
        } else {
            try {
                File dir = getKeymapDir(mode);
                File keymapFile = new File(dir, keymapFilename);
                // A chosen file that was deleted, or one that fails to load, yields null here and
                // is replaced by the default below.
                if (keymapFile.exists()) {
                    result = loadFromFile(keymapFile, mode);
                } else {
                    result = null;
                }
            } catch (Exception ex) {
                AppLog.debugError("KeymapLoader", ex);
                AppLog.traceError(ex);
                result = null;
            }
        }
        if (result == null) {
            result = loadDefault(mode);
        }
        // A fallback default is cached too, so the stored choice is not retried until this mode's
        // cache entry is removed.
        keymapCache.put(mode, result);
        return result;
    }

    /**
     * Lists all available keymaps for a mode.
     */
    public List<KeymapEntry> listKeymaps(KeyboardFragmentMode mode) {
        // Builds the folder path directly, without mkdirs. For a missing folder listFiles returns
        // null, which leaves only the default entry.
        File internalDir = new File(context.getFilesDir(), KEYMAP_DIR);
        File dir = new File(internalDir, mode.getId());
        CopyOnWriteArrayList<KeymapEntry> results = new CopyOnWriteArrayList<>();

        // Add default
        results.add(loadDefault(mode));

        // Only regular files whose names start with "keymap_" are read. A file that fails to load
        // is logged and skipped, so one bad file does not hide the others.
        File[] keymapFiles = dir.listFiles(f -> f.isFile() && f.getName().startsWith(KEYMAP_PREFIX));
        if (keymapFiles != null) {
            for (File keymapFile : keymapFiles) {
                try {
                    KeymapEntry entry = loadFromFile(keymapFile, mode);
                    results.add(entry);
                } catch (Exception ex) {
                    AppLog.debugError("KeymapLoader", ex);
                    AppLog.traceError(ex);
                }
            }
        }

        // Returns a plain ArrayList copy with the default first, followed by the files in the
        // order listFiles gives them, which is not guaranteed.
        return new ArrayList<KeymapEntry>(results);
    }

    /**
     * Resets a keymap entry's layout to the default value.
     */
    public void resetLayout(KeymapEntry entry) {
        // Changes the entry in memory only; saveKeymap must follow for the change to persist.
        entry.setLayout(createLayout(entry.getModel()));
    }

    /**
     * Saves a keymap to its own file and drops the cached keymap of its mode.
     * @param entry The keymap to save.
     * @return True on success, false on failure.
     */
    public boolean saveKeymap(KeymapEntry entry) {
        try {
            // The cache is cleared before writing, so even a failed write makes the next getKeymap
            // reload from disk.
            keymapCache.remove(entry.getModel());
            JsonObject serializedForm = serialize(entry);
            FileIo.writeStringToFile(entry.getFile(), serializedForm.toString(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            AppLog.debugError(TAG, ex);
            AppLog.traceError(ex);
            return false;
        }
        return true;
    }

    /**
     * Sets the active keymap for a mode.
     */
    public void setActiveKeymap(KeyboardFragmentMode mode, KeymapEntry entry) {
        // Only the file name is stored, and getKeymap joins it with the mode's folder. A null
        // entry removes the choice, which selects the default. apply writes asynchronously.
        keymapCache.remove(mode);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String prefKey = getPreferenceKey(mode);
        if (entry == null) {
            prefs.edit().remove(prefKey).apply();
        } else {
            String filename = entry.getFile().getName();
            prefs.edit().putString(prefKey, filename).apply();
        }
    }
}
