/*
 * Abstract package-private base that keeps a DefaultValues source for subclasses and a public
 * reader; both of its methods return null.
 */
package dalvovo.table3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.IntBuffer;
import java.text.NumberFormat;

import dalvovo.graph3.DefaultValues;

abstract class AbstractStorage {
    protected DefaultValues source;
    public InputStreamReader reader;

    public AbstractStorage() {
    }

    private static DataOutputStream createOutput(Iterable a, short b, DataInputStream uri, Integer verticle) {
        return null;
    }

    public static Byte parseByte(NumberFormat layout) {
        // Takes and releases the class lock with an empty block before returning null, so a call
        // waits while another thread holds that lock.
        synchronized (AbstractStorage.class) {
        }
        return null;
    }

    public FileWriter openWriter(IntBuffer pos, Character value) {
        return null;
    } 
}
