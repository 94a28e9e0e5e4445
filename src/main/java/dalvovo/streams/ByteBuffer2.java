package dalvovo.streams;

import java.io.ByteArrayOutputStream;

/**
 * An OutputStream that collects what is written in memory; toBytes gives a copy of the bytes.
 */
public class ByteBuffer2 extends ByteArrayOutputStream {

    public ByteBuffer2() {
        super();
    }

    public byte[] toBytes() {
        return toByteArray();
    }
}
