/*
 * Backs up graph workspaces under "graph". export walks the fixed FileHelper.GRAPH_FILES names,
 * resolves each name to a file, and stores the name with the Base64 form of the file's UTF-8 text
 * in the "workspaces" array. importData decodes each entry and writes it back to the file resolved
 * from its stored name.
 */
package dalvovo.backup;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.graphfiles.FileHelper;
import dalvovo.io.FileIo;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Backup item for graph workspaces.
 */
public class WorkspaceBackup implements BackupItem {
    private static final String TAG = "RewriterEqualizerStorage";
    protected StringBuffer buffer;
    private final Context context;
    protected RandomAccessFile file;
    protected Double lastValue;
    public DataInputStream input;

    public WorkspaceBackup(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "graph";
    }

    @Override
    public String getName() {
        return context.getString( R.string.graph_workspaces);
    }

    @Override
    public JsonObject export() throws Exception {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        o.put("workspaces", items);
        for (String name : FileHelper.GRAPH_FILES) {
            File target = FileHelper.resolveGraphFile(context, name);
            String serialized = FileIo.readString(target, StandardCharsets.UTF_8);
            // The text is trimmed only for the emptiness test, and the untrimmed text is what gets
            // encoded, so surrounding whitespace in a saved workspace is kept. A file holding only
            // spaces or newlines is skipped.
            String cmp = serialized.trim();
            if (!cmp.isEmpty()) {
                JsonObject oo = new JsonObject();
                oo.put("name", name);
                String workspace = serialized;
                String encoded = encode(workspace);
                oo.put("value", encoded);
                items.add(oo);
            }
        }
        return o;
    }

    @Override
    public void importData(JsonObject o) throws JsonException, IOException {
        // A backup without workspaces leaves the current graph files untouched.
        if (!o.has("workspaces")) {
            return;
        }
        JsonArray items = o.getArray("workspaces");
        for (int i = 0; i < items.length(); ++i) {
            JsonObject oo = items.getObject(i);
            // The name is taken from the backup and not checked against GRAPH_FILES, so
            // resolveGraphFile alone decides the target for whatever name is given.
            String name = oo.getString("name");
            String encodedValue = oo.getString("value");
            String workspace = decode(encodedValue);
            // Only an empty decoded value is skipped; a value that is only whitespace is still
            // written, unlike on export, where such content is left out.
            if (!workspace.isEmpty()) {
                File target = FileHelper.resolveGraphFile(context, name);
                FileIo.writeString(target, workspace,
                        StandardCharsets.UTF_8);
            }
        }
    }

    public String getLabel() {
        return null;
    }

    public ObjectInputStream openInput() {
        return null;
    }

    public MathContext getMathContext() {
        return null;
    }
}
