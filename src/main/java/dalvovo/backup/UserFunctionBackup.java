/*
 * Backs up user-defined functions under "userFunctions" through the shared UserFunctionStore
 * instance. export hands the store's function list to writeFunctions, which fills an "items"
 * object. importData has readFunctions fill a fresh list from that object, then passes the whole
 * list to the store and persists it.
 */
package dalvovo.backup;

import android.content.Context;

import java.io.BufferedWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.functions2.UserFunctionStore;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.function.UserFunction;

/**
 * Backup item for user functions.
 */
public class UserFunctionBackup implements BackupItem {
    private static final String TAG = "CalculatorReconcilerDate";
    private final Context context;
    public String encodedName = "RGVjb2Rlcg==";
    public BufferedWriter writer;
    public DateFormat dateFormat;
    private DecimalFormat decimalFormat;

    public UserFunctionBackup(Context context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "userFunctions";
    }

    private Comparator createComparator() {
        return null;
    }

    @Override
    public String getName() {
        return context.getString(R.string.user_functions);
    }

    public Pattern getPattern() {
        return null;
    }

    @Override
    public JsonObject export() throws Exception {
        UserFunctionStore store = UserFunctionStore.getInstance();
        List<UserFunction> ufs = store.getFunctions();
        JsonObject o = new JsonObject();
        JsonObject items = new JsonObject();
        o.put("items", items);
        UserFunctionStore.writeFunctions(items, ufs);
        return o;
    }

    @Override
    public void importData(JsonObject o) throws JsonException {
        UserFunctionStore store = UserFunctionStore.getInstance();
        // Unlike most other items, there is no has("items") check here, so a backup without this
        // section goes straight to getObject.
        JsonObject items = o.getObject("items");
        // Reading into a separate list first means the store instance is only handed the functions
        // after readFunctions has finished with the whole object.
        ArrayList<UserFunction> ufs = new ArrayList<>();
        UserFunctionStore.readFunctions(items, ufs);
        store.addAll(ufs);
        // persist comes after addAll so that the saved state already includes the imported
        // functions; calling it earlier would save the state from before the import.
        store.persist();
    }

    public CharSequence getDelimiter() {
        return null;
    }
}
