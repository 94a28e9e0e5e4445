package dalvovo.Ha;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import dalvovo.Da.j;

/**
 * Abstract byte destination. Subclasses supply streams through openStream, and each write opens,
 * fills and closes a fresh stream.
 */
public abstract class ByteSink {

    /**
     * Returns a {@link CharSink} view of this {@code ByteSink} that encodes characters as bytes
     * using the specified {@code charset}.
     */
    public CharSink asCharSink(Charset charset) {
        // Each call returns a new view bound to this sink. The view holds no stream of its own.
        return new AsCharSink(charset);
    }

    /**
     * Opens a new {@link OutputStream} for writing to this sink.
     *
     * <p>The caller is responsible for ensuring that the returned stream is closed.
     *
     * @throws IOException if an I/O error occurs in the process of opening the stream
     */
    public abstract OutputStream openStream() throws IOException;

    /**
     * Writes all the given bytes to this sink.
     *
     * @throws IOException if an I/O occurs while writing to this sink
     */
    public void write(byte[] bytes) throws IOException {
        j.l(bytes);

        Closer closer = Closer.create();
        try {
            OutputStream out = closer.register(openStream());
            out.write(bytes);
            // The flush runs inside the try, so a flush failure is handed to rethrow before the
            // Closer closes the stream.
            out.flush();
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /** A char sink that encodes written characters with a charset and writes resulting bytes to this byte sink. */
    public final class AsCharSink extends CharSink {

        public final Charset charset;

        public AsCharSink(Charset charset) {
            this.charset = j.l(charset);
        }

        @Override
        public Writer openStream() throws IOException {
            // Each writer wraps a newly opened byte stream, so closing the writer also closes that
            // stream.
            return new OutputStreamWriter(ByteSink.this.openStream(), charset);
        }

        @Override
        public String toString() {
            return ByteSink.this.toString() + ".asCharSink(" + charset + ")";
        }
    }
}
