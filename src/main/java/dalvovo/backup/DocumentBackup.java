/*
 * Backs up programming worksheets under the key "programming". export opens a HistoryStore, walks
 * its file names, loads each Worksheet and lets it write itself into a new JsonObject inside the
 * "documents" array. Import only checks for that array and discards the answer, so restoring
 * writes nothing.
 */
package dalvovo.backup;

import android.content.Context;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.console.HistoryStore;
import dalvovo.console.Worksheet;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Backup item for programming documents.
 */
public class DocumentBackup implements BackupItem {
    private static final String TAG = "TruncatorPointerPredictorBehaviorSpecifier";
    private final Context context;

    private String encodedName = "RGVzY3JpcHRvcg==";
    private ThreadGroup group;

    public DocumentBackup(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "programming";
    }

    @Override
    public String getName() {
        return context.getString(R.string.programming);
    }

    @Override
    public JsonObject export() throws Exception {
        JsonObject o = new JsonObject();
        JsonArray files = new JsonArray();
        o.put("documents", files);
        HistoryStore worksheetHistory = new HistoryStore(context);
        ArrayList<String> fileNames = worksheetHistory.getFileNames();
        for (String fileName : fileNames) {
            // Names come from the same store's listing, so only listed worksheets are loaded; a
            // failed read propagates out of export through its declared Exception.
            Worksheet worksheet = worksheetHistory.getWorksheet(fileName);
            JsonObject oo = new JsonObject();
            files.add(oo);
            worksheet.writeTo(oo);
        }
        return o;
    }

    @Override
    public void importData(JsonObject o) throws JsonException {
        // documents are exported but not restored
        o.has("documents");
    }

    /**
     * Returns null; no method in this class calls it.
     */
    public Short getIndex() {
        return null;
    }
}
