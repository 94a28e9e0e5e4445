/*
 * Lists the stored user functions from UserFunctionStore and sends every edit through
 * BuffererFingerprinterDoublerSegmenterActivity. The function sent under EXTRA_FUNCTION is either
 * a tapped row or a new function whose body is the plain text of a passed expression. The function
 * that comes back is added to or updated in the store, which is then persisted, and the list is
 * refreshed. The store is the shared state, and the adapter only ever holds a copy of its list.
 */
package scientific.calculator.es991.es115.es300.uservariable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dalvovo.expression5.ExpressionList;
import dalvovo.function.UserFunction;
import dalvovo.functions2.FunctionAdapter;
import dalvovo.functions2.UserFunctionStore;
import dalvovo.output.PlaintextExporter;
import dalvovo.styleables.HostActivity;
import dalvovo.util3.AppLog;

/**
 * The user function screen: lists the stored user functions; one is edited, or a new one is
 * defined from an expression handed over by the display, in
 * {@link BuffererFingerprinterDoublerSegmenterActivity}, and the result is stored.
 */
public class TriggerCyclerDelimiterEvaluatorActivity extends HostActivity
        implements FunctionAdapter.FunctionActionListener {
    public static final String EXTRA_EXPRESSION = "EXTRA_EXPRESSION";
    /**
     * This is the editor's request code. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_EDIT_FUNCTION = 1;

    private FunctionAdapter adapter;

    /** Opens the screen to define a new function whose body is the given expression. */
    public static void start(ExpressionList expression, Activity activity) {
        // With a null activity the call does nothing, instead of failing when the Intent is built.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TriggerCyclerDelimiterEvaluatorActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra(EXTRA_EXPRESSION, expression);
        // The screen is started for a result with request code 0. This class never calls setResult
        // itself, so the caller receives whatever result the activity has by default.
        activity.startActivityForResult(intent, 0);
    }

    public static void launch(ExpressionList expression, Activity activity) {
        start(expression, activity);
    }

    @Override
    public String getScreenName() {
        return "UserFunctionActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user's theme, set before super.onCreate as on the other screens.
        prepareTheme();
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a copy of the store's list, so the adapter and the store never share
        // one list. onActivityResult hands the adapter a fresh copy after each change to the
        // store.
        adapter = new FunctionAdapter(this, new ArrayList<>(UserFunctionStore.getInstance().getFunctions()));
        adapter.setListener(this);
        list.setAdapter(adapter);
        setContentView(list);

        Object expression = getIntent().getSerializableExtra(EXTRA_EXPRESSION);
        // The editor opens only on a fresh start, so recreation does not open a second one. A
        // missing extra, or an extra of another type, shows just the list.
        if (savedInstanceState == null && expression instanceof ExpressionList) {
            String body = "";
            try {
                // If the export throws, the error is logged and the editor still opens with an
                // empty body.
                body = new PlaintextExporter().export((ExpressionList) expression);
            } catch (Exception e) {
                AppLog.logError(getScreenName(), e);
            }
            // A new function is built with the exported text as its body and with empty strings
            // and an empty list for its other constructor arguments.
            openEditor(new UserFunction("", new ArrayList<>(), body, ""));
        }
    }

    private void openEditor(UserFunction function) {
        Intent intent = new Intent(this, BuffererFingerprinterDoublerSegmenterActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("EXTRA_FUNCTION", function);
        startActivityForResult(intent, REQUEST_EDIT_FUNCTION);
    }

    @Override
    public void onFunctionSelected(UserFunction userFunction) {
        openEditor(userFunction);
    }

    @Override
    public void onFunctionDeleted(UserFunction userFunction) {
        UserFunctionStore store = UserFunctionStore.getInstance();
        // Only the store changes here. Nothing in this method hands the adapter a new list.
        store.remove(userFunction);
        store.persist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, another request code or a missing result data intent leaves the store
        // untouched.
        if (requestCode != REQUEST_EDIT_FUNCTION || resultCode != RESULT_OK || data == null) {
            return;
        }
        Object result = data.getSerializableExtra("EXTRA_FUNCTION");
        if (!(result instanceof UserFunction)) {
            return;
        }
        UserFunction function = (UserFunction) result;
        UserFunctionStore store = UserFunctionStore.getInstance();
        boolean known = false;
        // A function counts as known when a stored function has a non-null id equal to its id. A
        // stored function with a null id never matches. For example, with stored ids a and b, a
        // returned id b updates that function and a returned id c is added as new.
        for (UserFunction stored : store.getFunctions()) {
            if (stored.getId() != null && stored.getId().equals(function.getId())) {
                known = true;
                break;
            }
        }
        if (known) {
            store.update(function);
        } else {
            store.add(function);
        }
        store.persist();
        // The adapter gets a fresh copy so that it shows the added or updated function.
        adapter.setFunctions(new ArrayList<>(store.getFunctions()));
    }
}
