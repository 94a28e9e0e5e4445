/*
 * Package-private holder of loosely related fields: a writer, a UnitSpec, a recorded Throwable, a
 * float buffer, a regex matcher and a label, plus a comparator. The instance fields are separate
 * for each object. The comparator is static, so every ScratchState shares it, and assigning it
 * through any instance changes it for all of them.
 */
package dalvovo.display3;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.regex.Matcher;

import dalvovo.conversion3.UnitSpec;
import dalvovo.support2.InitializerTester;

final class ScratchState {

    public OutputStreamWriter writer;
    public UnitSpec sink;
    protected Throwable failure;

    private FloatBuffer floatBuffer;

    /**
     * A raw Comparator type, so the compiler checks no element types; a wrong type only fails at
     * run time, inside compare.
     */
    static Comparator comparator;
    private Matcher matcher;
    private String label;

    public Double measureValue() {
        return null;
    }

    private CharSequence buildText(ObjectInputStream stream, ZoneId id, float b) {
        return null;
    }

    public ByteBuffer encodeFrame(ZoneOffset offset, AutoCloseable closeable, Double value) {
        return null;
    }

    public Double scaleValue(int i, char c) {
        return null;
    }

    public ByteArrayOutputStream toBuffer() {
        return null;
    }

    public ByteArrayOutputStream toSizedBuffer(short n) {
        return null;
    }

    /**
     * Synchronized on this instance, so only one thread at a time runs it for a given object.
     */
    public synchronized InitializerTester snapshot() {
        return null;
    }

    /**
     * Leaves every reference field null and the static comparator untouched.
     */
    public ScratchState() {
    }

}
