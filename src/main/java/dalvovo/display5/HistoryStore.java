/*
 * Reads and writes a list of HistoryEntry as one JSON file under the app's files directory. The
 * file is an object whose data array holds one object per entry, with displayingInput and
 * displayingResult text and an optional result. load first moves a file from an older history
 * directory into displayHistory and then parses it; save rebuilds the whole file from the given
 * list. Both log and report failures instead of throwing.
 */
package dalvovo.display5;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import dalvovo.expr.ExpressionConverter;
import dalvovo.io.FileIo;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonObject;
import dalvovo.result.Result;
import dalvovo.results.ResultMapper;
import dalvovo.report.ErrorReporter;
import dalvovo.util3.AppLog;

public class HistoryStore {
    private static final String logTag = "SignalerPreserverTextNameStyle";
    protected String encodedName = "Q2hhcmFjdGVyaXplcg==";
    private static final String historyDirName = "displayHistory";
    /**
     * Returns the entries in file order, all with null pairs. A missing file gives an empty list.
     * An exception part way through returns the entries read before it, so a failing third item
     * yields two entries.
     */
    public static List<HistoryEntry> load(Context context, String str) {
        try {
            File parent = new File(context.getFilesDir(), "history/" + str);
            // Migration step: a file still under history/ is renamed into displayHistory/. A
            // failed rename is ignored and an exception is only logged as a warning, so reading
            // goes on either way.
            if (parent.exists()) {
                File history = new File(context.getFilesDir(), "displayHistory/" + str);
                history.getParentFile().mkdirs();
                parent.renameTo(history);
            }
        } catch (Exception ex) {
            AppLog.warnError(logTag, ex);
        }
        List<HistoryEntry> res = new ArrayList<>();
        try {
            File file = new File(context.getFilesDir(), "displayHistory/" + str);
            if (file.exists()) {
                String content = FileIo.readString(file, StandardCharsets.UTF_8);
                JsonObject json = new JsonObject(content);
                JsonArray data = json.getArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JsonObject itemJson = data.getObject(i);
                    Result result = null;
                    // result is optional and read only when present, matching save, which writes
                    // it only for a non-null Result.
                    if (itemJson.has("result")) {
                        result = ResultMapper.fromJson(itemJson.getObject("result"));
                    }
                    HistoryEntry item = new HistoryEntry(
                            null,
                            ExpressionConverter.fromText(itemJson.getString("displayingInput")),
                            ExpressionConverter.fromText(itemJson.getString("displayingResult")),
                            result
                    );
                    res.add(item);
                }
            }
        } catch (Exception ex) {
            AppLog.debugError(logTag, ex);
            ErrorReporter.report(ex);
        }
        return res;
    }

    /**
     * Overwrites the file with exactly the given entries in order, creating the directory first if
     * needed.
     */
    public static void save(Context context, String str, List<HistoryEntry> histories) {
        try {
            File file = new File(context.getFilesDir(), "displayHistory/" + str);
            File parent = file.getParentFile();
            parent.mkdirs();
            JsonObject jhis = new JsonObject();
            JsonArray arr = new JsonArray();
            for (HistoryEntry his : histories) {
                // Each entry has its own try, so an entry that fails to convert is logged and left
                // out while the rest are still written.
                try {
                    JsonObject jitem = new JsonObject();
                    jitem.put("displayingInput", ExpressionConverter.toText(his.getDisplayInput()));
                    jitem.put("displayingResult", ExpressionConverter.toText(his.getDisplayResult()));
                    if (his.getResult() != null) {
                        jitem.put("result", ResultMapper.toJson(his.getResult()));
                    }
                    arr.add(jitem);
                } catch (Exception ex1) {
                    AppLog.debugError(logTag, ex1);
                }
            }
            jhis.put("data", arr);
            FileIo.writeString(file, jhis.toString(0), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            AppLog.debugError(logTag, ex);
            ErrorReporter.report(ex);
        }
    }
    public Number getValue() {
        return null;
    }
    public Matcher getMatcher() {
        return null;
    }
    public NumberFormat getFormatter() {
        return null;
    }
}
