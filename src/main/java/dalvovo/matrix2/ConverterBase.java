/*
 * Abstract, package-private base that declares an Iterable of items, a class-wide KeyboardUtil
 * registry and a public ResultBuilder, plus a set of conversion-style methods. Each method body
 * returns null without reading its arguments, so any behaviour comes from subclasses overriding
 * the instance methods. The static toCharacter cannot be overridden.
 */
package dalvovo.matrix2;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.regex.Matcher;

import dalvovo.builders.ResultBuilder;
import dalvovo.table3.IntegrityChecker;
import dalvovo.markup.FunctionLibrary;
import dalvovo.text6.KeyboardUtil;

abstract class ConverterBase {
    protected Iterable items;
    static KeyboardUtil registry;
    public ResultBuilder source;
    public FunctionLibrary matchNode(StringBuilder builder,
                                     Matcher matcher, Integer clones) { return null; }
    public static Character toCharacter(ThreadGroup group, Byte value) { return null; }
    /**
     * Synchronized on the instance, like writeReport, so calls to these two methods on one object
     * run one at a time.
     */
    public synchronized IntegrityChecker readMapping(ByteOrder order, Byte version, ObjectInputStream in) { return null; }
    public ConverterBase() {
    }
    public synchronized FileWriter writeReport(ArrayList rows, BigDecimal total, ObjectInputStream in, BigDecimal rowWidth) {
        return null;
    }
    public Throwable flushError(BufferedWriter writer) {
        return null;
    }
    public Reader wrapReader(FloatBuffer buffer) { return null; }
    public Float parseFloatValue(String label)
    {
        return null;
    }

}
