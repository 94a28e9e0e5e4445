/*
 * Package-private abstract base with a byte order field and two static fields shared by all
 * subclasses. Its methods return fixed values: 0.0f from getScale and null from the rest, whatever
 * arguments are passed.
 */
package dalvovo.buffers2;

import java.io.FileFilter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.regex.Matcher;

import dalvovo.Ic.ImpliedMultiplicationDialog;
import dalvovo.display.ExpressionViewHelper;

abstract class BaseConverter {

    public ByteOrder byteOrder;

    public final float getScale(DecimalFormatSymbols config) {
        return 0.0f;
    }

    /**
     * Returns a null Integer, so assigning the result to an int throws NullPointerException
     * through auto-unboxing.
     */
    public static Integer computeCount(DecimalFormatSymbols bc, Appendable size, long window) {
        return null;
    }

    /**
     * Returns a null Double, so unboxing it to a double throws NullPointerException.
     */
    public static Double getDefault() {
        return null;
    }

    public dalvovo.asset2.ChemistryAssets createResult(Matcher function, Writer tf, long context) {
        return null;
    }

    public ExpressionViewHelper createOutput(FloatBuffer symbolTable, LongBuffer resultStr, StringBuffer time, Serializable string) {
        return null;
    }

    /**
     * Static, so one value is shared by every subclass instance.
     */
    static dalvovo.helper.EditorThemeLoader handler;

    public ImpliedMultiplicationDialog buildFilter(Byte result, LongBuffer stack, RoundingMode it, FileFilter view) {
        return null;
    }

    public PrintWriter openWriter(Long config) {
        return null;
    }

    static IntBuffer intBuffer;

    public BaseConverter() {
    }

    public Iterable collectItems(float percent, CharSequence supply, Object output, Collections fileChecksum) {
        return null;
    }
}
