/*
 * Backs up the files in the SerialDatabase variables directory under "calculatorVariables". Each
 * file name is used directly as a JSON key, and its value is the Base64 form of the file's UTF-8
 * text. Import writes each decoded value back to a file of the same name inside that directory,
 * skipping names that resolve outside it. It then calls loadAll so the database rereads what is on
 * disk.
 */
package dalvovo.backup;

import android.content.Context;

import java.io.CharArrayReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.io.FileIo;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.storage2.SerialDatabase;

/**
 * Backup item for calculator data.
 */
public class VariableBackup implements BackupItem {
    private static final String TAG = "CalculatorVariableBacku";
    private final Context context;

    public String encodedName = "UmVzcG9uc2U=";
    private Integer lastId;
    protected Runnable pendingTask;
    public String encodedTitle = "U3Vic2NyaWJlcg==";
    public CharArrayReader charReader;
    public InputStreamReader inputReader;
    private String encodedLabel = "U3R5bGU=";

    public VariableBackup(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "calculatorVariables";
    }

    @Override
    public String getName() {
        return context.getString(R.string.variable_value);
    }

    @Override
    public JsonObject export() throws Exception {
        JsonObject o = new JsonObject();
        SerialDatabase scd = new SerialDatabase(context);
        File varsDir = scd.getVarsDirectory();
        // If the directory is missing, or the path is not a directory, export returns an empty
        // object instead of failing.
        if (!varsDir.exists() || !varsDir.isDirectory()) return o;
        File[] targets = varsDir.listFiles();
        // listFiles returns null on an I/O error; that case also exports an empty object.
        if (null == targets) return o;
        for (File file : targets) {
            String data = FileIo.readString(file, StandardCharsets.UTF_8);
            // Empty files are left out, so they are not recreated on import.
            if (!data.isEmpty()) {
                String encoding = encode(data);
                o.put(file.getName(), encoding);
            }
        }
        return o;
    }

    @Override
    public void importData(JsonObject o) throws JsonException, IOException {
        SerialDatabase scd = new SerialDatabase(context);
        File varsDir = scd.getVarsDirectory();
        Set<String> keys = o.keySet();
        for (String key : keys) {
            String encoding = o.getString(key);
            String data = decode(encoding);
            File target = new File(varsDir, key);
            // Keys come from the backup, so a name such as "../x" would resolve next to the
            // directory rather than inside it; such entries are skipped.
            if (!isInsideDirectory(varsDir, target)) {
                continue;
            }
            // An empty value writes nothing, so any existing file of that name keeps its content.
            if (!data.isEmpty()) {
                FileIo.writeString(target, data, StandardCharsets.UTF_8);
            }
        }
        scd.loadAll();
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links. The separator is
     * appended to the base so that, with base /data/vars, a sibling /data/vars2/x fails while
     * /data/vars/x passes.
     */
    private static boolean isInsideDirectory(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }
}
