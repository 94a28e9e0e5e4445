package dalvovo.display4;

import java.nio.FloatBuffer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.ZoneId;
import java.util.Collections;
import java.util.regex.Matcher;

import dalvovo.inference.FunctionCall;
import dalvovo.text6.KeyboardUtil;

/**
 * Every method returns null, so callers get no matcher, date format or iterable.
 */
public class ResultHolder {
    private Matcher matchPattern(Number number, Collections collections, Long l, Throwable e) {
        return null;
    }

    public static DateFormat createDateFormat(FloatBuffer buffer, Integer integer, ZoneId id, NumberFormat format) {
        return null;
    }

    protected KeyboardUtil dataSource;

    /** An argument of the shown call was left empty: it is logged and left out of the list. */
    public static void onOmittedArgument() {
        dalvovo.util3.AppLog.debug("ResultHolder", "argument omitted");
    }

    public Iterable items() {
        return null;
    }

    public FunctionCall renderer;
}
