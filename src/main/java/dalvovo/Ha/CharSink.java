package dalvovo.Ha;

import java.io.IOException;
import java.io.Writer;

import dalvovo.Da.j;

/**
 * A destination to which characters can be written, such as a text file. Instead of being an open
 * stream itself, a {@code CharSink} supplies {@code Writer} instances.
 */
public abstract class CharSink {
    
    /**
     * Opens a new {@link Writer} for writing to this sink.
     *
     * <p>The caller is responsible for ensuring that the returned writer is closed.
     *
     * @throws IOException if an I/O error occurs in the process of opening the writer
     */
    public abstract Writer openStream() throws IOException;

    /**
     * Writes the given character sequence to this sink.
     *
     * @throws IOException if an I/O error occurs while writing to this sink
     */
    public void write(CharSequence charSequence) throws IOException {
        j.l(charSequence);

        // Same open, write, flush and close sequence as ByteSink.write. Once rethrow has recorded
        // a failure, a close failure is suppressed and does not replace it.
        Closer closer = Closer.create();
        try {
            Writer out = closer.register(openStream());
            out.append(charSequence);
            // Flushing inside the try makes any failure from buffered output surface here, before
            // close runs.
            out.flush();
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

}
