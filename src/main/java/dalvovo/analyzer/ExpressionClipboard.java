/*
 * Keeps one shared copy of an expression together with the exact text put on the system clipboard,
 * so a later paste can get back the structured expression instead of parsing text again. save
 * stores the expression and text, copies the text to the clipboard and queues a background write
 * of both to a SerialDatabase. load reads them back on a background task, and attach and detach
 * tie load and backup to the host screen starting and stopping. getExpression returns the stored
 * expression only while the clipboard still holds that same text. getExpressionOrParse otherwise
 * parses the clipboard, first as formula markup and then as a plain decimal.
 */
package dalvovo.analyzer;

import android.content.Context;

import java.io.InputStream;
import java.nio.CharBuffer;
import java.text.DecimalFormat;
import java.util.regex.Matcher;

import dalvovo.context.EvaluationConfig;
import dalvovo.storage2.SerialDatabase;
import dalvovo.util3.AppLog;
import dalvovo.util3.BackgroundRunner;
import dalvovo.util3.ClipboardUtils;
import dalvovo.expression5.ExpressionGroup;
import dalvovo.expression5.ExpressionList;
import dalvovo.settings.ParseSettings;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.latex4.FormulaParser;
import dalvovo.settings.EngineFactory;

/**
 * Singleton class to manage the clipboard "expression" mode
 */
public class ExpressionClipboard implements ClipboardStore {
    private static final String TAG = "LooperPrinter";
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static ExpressionClipboard instance;
    /**
     * Holds the exact text that was put on the clipboard with the expression, and getExpression
     * compares the live clipboard against it. It is null after clear, and before load or save has
     * set it.
     */
    private String text;
    private ExpressionList expression;
    protected CharBuffer charBuffer;
    protected String moduleName = "QW5hbHl6ZXI=";
    private String stageName = "UHJlbG9hZGVy";
    protected String groupName = "QmFja3Vw";
    private Matcher matcher;

    private ExpressionClipboard() {
    }

    private InputStream openStream() {
        return null;
    }

    private StringBuffer getBuffer() {
        return null;
    }

    /**
     * The database object is made now, but expression and text are read only when the background
     * task runs, so a save or clear in between changes what gets written. Null fields are written
     * as an empty ExpressionList and an empty string, so the stored values are never null.
     */
    private void saveToStorage(Context context) {
        SerialDatabase sdb = new SerialDatabase(context);
        BackgroundRunner.runInBackground(() -> {
            sdb.saveVariable("clipboard.json", expression == null ? new ExpressionList() : expression);
            sdb.saveVariable("clipboard.str", text == null ? "" : text);
        });
    }

    public static ExpressionClipboard getInstance() {
        if (instance == null)
            instance = new ExpressionClipboard();
        return instance;
    }

    /**
     * Only text containing a dollar sign, a backslash or "^{" is treated as formula markup; any
     * other text returns null at once so the caller can try the decimal path. Only the first
     * expression of the parsed group is kept. An empty group gives null, and so does a thrown
     * exception, whose message is logged.
     */
    private ExpressionList parseExpression(String s, EvaluationConfig evaluateEnvironment) {
        if (s.contains("$") || s.contains("\\") || s.contains("^{")) {
            try {
                ExpressionGroup list = FormulaParser.parse(s, ParseSettings.DEFAULT, evaluateEnvironment);
                if (list.isEmpty())
                    return null;

                return list.first();
            } catch (Exception e) {
                AppLog.info(TAG, e.getMessage());
            }
        }
        return null;
    }

    @Override
    public ExpressionList getExpression(Context context) {
        CharSequence clip = ClipboardUtils.getClipboardText(context);
        // The match must be exact. If the user copied other text after save, the comparison fails
        // and null is returned even though an expression is stored. The caller gets the evaluated
        // result, not the stored list.
        if (clip != null
                && clip.toString().equals(text)
                && expression != null)
            return expression.evaluate();
        return null;
    }

    @Override
    public void load(Context context) {
        SerialDatabase sdb = new SerialDatabase(context);
        BackgroundRunner.runInBackground(new BackgroundRunner.BackgroundTask() {
            public void run() {
                try {
                    // Both reads share one try block, so if the first succeeds and the second
                    // throws, expression is replaced while text keeps its old value. Exceptions
                    // are swallowed, so a missing or unreadable file leaves the fields unchanged.
                    // getExpression calls made before this task runs still see the previous
                    // values.
                    expression = sdb.loadMatrixFile("clipboard.json");
                    text = sdb.loadAs("clipboard.str", String.class);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void save(Context context, ExpressionList symbols, String realtext) {
        // text is set before the clipboard copy, so a getExpression call right after save finds
        // the matching text.
        expression = TermLists.simplifyOrCopy(symbols);
        text = realtext;
        ClipboardUtils.copyToClipboard(context, "Ncalc fx expression", realtext);
        saveToStorage(context);
    }


    @Override
    public void clear() {
        // Only memory is cleared. Stored data stays as it was until the next backup or save writes
        // empty values.
        text = null;
        expression = null;
    }

    @Override
    public void backup(Context context) {
        saveToStorage(context);
    }

    /**
     * Called when the host screen starts: reads the stored clipboard back.
     */
    public void attach(Context context) {
        load(context);
    }

    /**
     * Called when the host screen stops: writes the clipboard to storage.
     */
    public void detach(Context context) {
        backup(context);
    }

    public ExpressionList getExpressionOrParse(Context context) {
        // A stored expression whose text matches the clipboard wins over parsing.
        ExpressionList s = getExpression(context);
        if (s != null) return s;
        final CharSequence clip = ClipboardUtils.getClipboardText(context);
        EvaluationConfig evaluateEnvironment = EngineFactory.create(context);
        return parseSequence(clip, evaluateEnvironment);
    }

    public ExpressionList parseSequence(final CharSequence clip, EvaluationConfig evaluateEnvironment) {
        if (clip != null) {
            // If the markup parse gives null, the fallback strips every space before the decimal
            // parse, so "1 000.5" is read as "1000.5".
            ExpressionList symbols = parseExpression(clip.toString(), evaluateEnvironment);
            if (symbols != null) return symbols;
            //fall back to parsing the text as a plain number
            return ExpressionConverter.parseDecimal(clip.toString().replace(" ", ""));
        }
        // A null clipboard gives null, with no parse attempted.
        return null;
    }

    public DecimalFormat createFormat() {
        return null;
    }
}
