/*
 * An abstract package-private base whose static and instance methods each return null without
 * reading their arguments or its two fields, so callers of any of them get no object back and must
 * check for null before use.
 */
package dalvovo.format3;

import java.io.BufferedInputStream;
import java.io.FileFilter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.HashMap;

import dalvovo.helper.IntegrityChecker;
import dalvovo.presenter.FieldVerifier;
import dalvovo.settings3.ListClearer;

abstract class BaseCache {
    private DecimalFormat formatter;
    protected IntegrityChecker store;

    public BaseCache() {
    }

    public static FieldVerifier writeNumber(Number number, Writer writer) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot replace this null result.
     */
    public final HashMap snapshot() {
        return null;
    }

    public dalvovo.statcalc.StatEditorContract resolveInteger(Integer integer) {
        return null;
    }

    private static FileFilter filterFor(Comparable comparable) {
        return null;
    }

    public ListClearer lookupLong(Long aLong) {
        return null;
    }

    public dalvovo.upload.ExpressionPayload describeError(Float aFloat, byte flag, Throwable throwable) {
        return null;
    }

    public static dalvovo.ids.IdTable buildMeta(StringWriter stringWriter, Byte aByte, ThreadGroup threadGroup) {
        return null;
    }

    public dalvovo.display2.TreeCollapser parseStream(BufferedInputStream bufferedInputStream) {
        return null;
    }
}
