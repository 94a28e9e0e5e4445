package dalvovo.util3;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dalvovo.expr.ExpressionConverter;
import dalvovo.report.ErrorReporter;

/**
 * Logger for calculator errors and analytics events
 * 
 * This class reports failed expressions, calculation errors and click events.
 * 
 */
public class CalcLogger extends ErrorReporter {

    // Constants
    private static final String TAG = "CalcLogger";
    
    public String encodedLoader = "TG9hZGVyUmV0YWluZXI=";

    /**
     * Stores expressions that failed to be evaluated in Firestore
     * 
     * @param faultyExpressions List of expressions that failed evaluation
     */
    public static void logFailedExpressions(List<String> faultyExpressions) {
        if (faultyExpressions != null && !faultyExpressions.isEmpty()) {
            try {
                FirebaseFirestore firedb = FirebaseFirestore.getInstance();
                HashMap<String, String> crash = new HashMap<>();
                
                // Add each expression to the map
                for (int i = 0; i < faultyExpressions.size(); i++) {
                    String crashInfo = faultyExpressions.get(i);
                    crash.put("expr" + i, crashInfo);
                }
                
                // Save to Firestore
                firedb.collection("failToStopExpr2").add(crash)
                    .addOnCompleteListener(task -> {
                    });
            } catch (Throwable ignored) {
                // Silently handle any exceptions in logging
            }
        }
    }
    
    /**
     * Click analytics hook; currently does nothing
     * 
     * @param context Application context
     * @param id The view ID that was clicked
     * @param prefix Prefix to add to the ID
     */
    public static void logClick(Context context, int id, String prefix) {

    }

    /**
     * Logs analytics for a menu item click
     * 
     * @param item Menu item that was clicked
     * @param view View that contains the menu item
     */
    public static void logMenuClick(MenuItem item, View view) {
        try {
            Context context = view.getContext();
            // Uses the item id for the resource name; an unknown id throws and
            // is only logged.
            int id = item.getItemId();
            String resourceName = context.getResources().getResourceEntryName(id);
            // The event name is "cbtn_" plus the resource entry name, for example cbtn_sin.
            FirebaseAnalytics.getInstance(context).logEvent("cbtn_" + resourceName, new Bundle());
        } catch (Throwable throwable) {
            AppLog.warnError(TAG, throwable);
        }
    }

    /**
     * Logs analytics for a view click
     * 
     * @param view View that was clicked
     */
    public static void logViewClick(View view) {
        // Passes the view id to logClick, which currently does nothing.
        Context context = view.getContext();
        int id = view.getId();
        logClick(context, id, "cbtn_");
    }
    
    /**
     * Logs calculation error details
     * 
     * @param throwable The exception that occurred
     * @param latexList List of expressions involved in the calculation
     */
    public static void logCalcError(Throwable throwable, List<IExpr> latexList) {
        // Null expressions are skipped; the others are joined with ";;" into the message, e.g.
        // "a;;b;;".
        try {
            StringBuilder exprList = new StringBuilder("");
            
            if (latexList != null) {
                for (IExpr expr : latexList) {
                    if (expr != null) {
                        exprList.append(ExpressionConverter.toLongText(expr)).append(";;");
                    }
                }
            }
            
            // The original throwable is kept as the cause of the new recorded one.
            FirebaseCrashlytics.getInstance().recordException(
                new Throwable("Error when calculating expr: " + exprList, throwable));
        } catch (Throwable loggingError) {
            AppLog.warnError(TAG, loggingError);
        }
    }

    private Double getDouble() {
        return null;
    }

    private ByteArrayOutputStream getByteStream() {
        return null;
    }

    public OutputStream getOutputStream() {
        return null;
    }

    public System getSystem() {
        return null;
    }
}
