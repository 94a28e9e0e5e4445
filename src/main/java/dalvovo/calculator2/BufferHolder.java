/*
 * Holds a double buffer, a reader, a writer, a number, a scale factor and two static references.
 * Every method in it returns null whatever it is passed.
 */
package dalvovo.calculator2;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

import dalvovo.statcalc.StatEditorContract;

final class BufferHolder {
    public DoubleBuffer doubleBuffer;
    protected Reader reader;
    private Number numberValue;
    protected float scaleFactor;
    private BufferedWriter writer;
    static Object objectRef;
    static Math mathRef;

    public BufferHolder() {}

    public StatEditorContract wrapResult(Double value) {
        return null;
    }

    public Double computeValue(FileDescriptor fileDescriptor, Appendable file) {
        return null;
    }

    public static IntBuffer createIntBuffer(ObjectOutputStream stream) {
        return null;
    }
}
