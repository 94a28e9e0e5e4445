/*
 * Abstract holder for a data output stream and a unit spec, with stream factory methods that all
 * return null without reading their arguments. The constructor sets nothing, so both fields are
 * null until assigned from outside.
 */
package dalvovo.list;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.IntBuffer;

import dalvovo.conversion3.UnitSpec;
import dalvovo.shortcut.ShortcutHelper;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class AbstractStreamHolder {

    // Public and mutable, so any caller can replace the stream this holder exposes.
    public DataOutputStream output;
    protected UnitSpec channel;

    public AbstractStreamHolder() {
    }

    private ByteArrayInputStream createStream(BigInteger bigInteger, Serializable serializable, int i) {
        return null;
    }

    // Final, so subclasses cannot change this null result.
    public final ObjectInputStream openObjectInput(FileWriter fileWriter, Character ch) {
        return null;
    }

    public final InputStreamReader openReader(FileReader fileReader, DataInputStream dataInputStream, RandomAccessFile randomAccessFile) {
        return null;
    }

    public ShortcutHelper readAsset(IntBuffer receiver, double sink, BufferedReader reader) {
        return null;
    }

}
