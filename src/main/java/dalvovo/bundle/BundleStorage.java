/*
 * Passes objects between bundle states through cache files. Each value is written to a file in the
 * context's cache directory, and only that file's path goes into the Bundle, under the same key.
 * Result values go through ResultMapper as UTF-8 JSON, and other values go through SerialDatabase;
 * readObject hands the Result class to readDocument. The readers swallow every failure and return
 * null, while putDocument passes its IO and JSON errors to the caller.
 */
package dalvovo.bundle;

import android.content.Context;
import android.os.Bundle;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import dalvovo.io.FileIo;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.result.Result;
import dalvovo.results.ResultMapper;
import dalvovo.storage2.SerialDatabase;

public class BundleStorage {

    private static final String ANCHOR_TAG = "ServerRewriterAnchor";

    public String encodedLabel = "UmVmZXJlbmNl";
    public String encodedValue = "RGF0YXNldA==";
    protected String encodedMarker = "QmluYXJ5VHJpZ2dlcg==";
    /**
     * Set once from Context.getCacheDir(); every key is resolved to a file name inside this
     * directory.
     */
    private final File cacheDir;

    public BundleStorage(Context context) {
        cacheDir = context.getCacheDir();
    }

    public Closeable openResource() {
        return null;
    }

    /**
     * Reads an object whose cache file path is stored in the bundle.
     * @param bundle The bundle holding the file path.
     * @param key The bundle key of the file path.
     * @param tClass The class of the stored object.
     * @param delete Whether to delete the cache file after reading.
     * @param <T> The type of the stored object.
     * @return The object, or null if it is missing or cannot be read.
     */
    public <T> T readObject(Bundle bundle, String key, Class<T> tClass, boolean delete) {
        // Result values are stored as JSON, not as serialized objects, so they must be read by
        // readDocument. The unchecked cast holds because tClass is Result.class.
        if (tClass == Result.class) {
            return (T) readDocument(bundle, key, delete);
        }
        try {
            String varValue = bundle.getString(key);
            // A missing key means nothing was stored, for example because the put method was given
            // a null value.
            if (varValue == null) {
                return null;
            }
            File file = new File(varValue);
            T result = SerialDatabase.readFile(file, tClass);
            // The file is removed only after a successful read. If reading throws, the catch
            // returns null and the file stays; the result of delete is ignored.
            if (delete) {
                file.delete();
            }
            return result;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Reads a result stored as JSON in the cache file whose path is in the bundle.
     * @param bundle The bundle holding the file path.
     * @param key The bundle key of the file path.
     * @param delete Whether to delete the cache file after reading.
     * @return The result, or null if it is missing or cannot be read.
     */
    public Result readDocument(Bundle bundle, String key, boolean delete) {
        try {
            String varValue = bundle.getString(key);
            if (varValue == null) {
                return null;
            }
            File file = new File(varValue);
            // The chain is file text, then JsonObject, then ResultMapper; a failure at any step
            // lands in the catch and gives null.
            String str = FileIo.readFileToString(file, StandardCharsets.UTF_8);
            JsonObject result = new JsonObject(str);
            Result result2 = ResultMapper.parseResultObject(result);
            if (delete) {
                file.delete();
            }
            return result2;
        } catch (Exception ex) {
            return null;
        }
    }

    /** The keyboard listener's names (host/BasicListener) for readObject, readDocument, putDocument. */
    public <T> T load(Bundle bundle, String key, Class<T> tClass, boolean delete) {
        return readObject(bundle, key, tClass, delete);
    }

    /**
     * Same behaviour as readDocument, so a failed read also gives null here.
     */
    public Result loadResult(Bundle bundle, String key, boolean delete) {
        return readDocument(bundle, key, delete);
    }

    /**
     * Unlike the load methods, write and JSON failures reach the caller.
     */
    public void saveResult(Bundle bundle, String key, Result result) throws IOException, JsonException {
        putDocument(bundle, key, result);
    }

    /** The display fragments' names for readObject / putSerializable. */
    public <T> T restore(Bundle bundle, String key, Class<T> tClass, boolean delete) {
        return readObject(bundle, key, tClass, delete);
    }

    public void save(Bundle bundle, String key, Serializable value) {
        putSerializable(bundle, key, value);
    }

    public void putSerializable(Bundle bundle, String key, Serializable value) {
        // A null value writes nothing and leaves any earlier path for this key in the bundle.
        if (value == null) {
            return;
        }
        // The key is also the file name, so storing the same key twice overwrites the first file;
        // key "state" gives the file state inside cacheDir.
        File file = new File(cacheDir, key);
        SerialDatabase.writeFile(file, value);
        bundle.putString(key, file.getPath());
    }

    /**
     * Writes a result as JSON to a cache file and stores the file path in the bundle.
     * @param result The result to store; nothing is done when it is null.
     * @param key The cache file name and bundle key.
     * @param bundle The bundle that receives the file path.
     */
    public void putDocument(Bundle bundle, String key, Result result) throws IOException, JsonException {
        if (result == null) {
            return;
        }
        File file = new File(cacheDir, key);
        // Produces the JSON form that readDocument later turns back into a Result through
        // ResultMapper.
        JsonObject jsonObject = ResultMapper.toJsonObject(result);
        FileIo.writeStringToFile(file, jsonObject.toString(), StandardCharsets.UTF_8);
        bundle.putString(key, file.getPath());
    }

    public Short getShortValue() {
        return null;
    }
}
