package dalvovo.Ha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import dalvovo.Da.j;
import dalvovo.Fa.l;
import dalvovo.Fa.z;

public final class Files {
    /** File tree traverser; only its description is customized here. */
    public static final z<File> FILE_TREE_TRAVERSER =
            new z<File>() {
                @Override
                public String toString() {
                    return "Files.fileTreeTraverser()";
                }
            };

    /**
     * A file-backed byte sink. Each openStream call opens a new FileOutputStream on the file.
     */
    static public final class FileByteSink extends ByteSink {

            public final File file;
            public final l<FileWriteMode> modes;

            public FileByteSink(File file, FileWriteMode... modes) {
                this.file = j.l(file);
                this.modes = l.n(modes);
            }

            @Override
            public FileOutputStream openStream() throws IOException {
                // With APPEND the stream opens at the end of the file. Otherwise the file is
                // truncated on open, e.g. writing 3 bytes over a 10-byte file leaves 3 bytes.
                return new FileOutputStream(file, modes.contains(FileWriteMode.APPEND));
            }

            @Override
            public String toString() {
                // Includes the modes, so two sinks on the same file with different modes print
                // differently.
                return "Files.asByteSink(" + file + ", " + modes + ")";
            }
        }
    /**
     * Anonymous subclass that captures {@link File} as its type argument.
     */
    public static final dalvovo.Ga.a_2<File> FILE_TYPE_TOKEN =
            new dalvovo.Ga.a_2<File>() {};

    /**
     * Returns a new {@link ByteSink} for writing bytes to the given file. The given {@code modes}
     * control how the file is opened for writing. When no mode is provided, the file will be
     * truncated before writing. When the {@link FileWriteMode#APPEND APPEND} mode is provided,
     * writes will append to the end of the file without truncating it.
     */
    public static ByteSink asByteSink(File file, FileWriteMode... modes) {
        return new FileByteSink(file, modes);
    }

    /**
     * Returns a new {@link CharSink} for writing characters to the given file, encoded using the
     * given charset. The given {@code modes} control how the file is opened for writing.
     */
    public static CharSink asCharSink(File file, Charset charset, FileWriteMode... modes) {
        // Encoding is layered over the byte sink, so the modes behave exactly as in asByteSink.
        return asByteSink(file, modes).asCharSink(charset);
    }

    /**
     * Writes a character sequence (such as a string) to a file using the given character set.
     *
     * @param from    the character sequence to write
     * @param to      the destination file
     * @param charset the charset used to encode the output stream
     * @throws IOException if an I/O error occurs
     */
    @Deprecated
    public static void write(CharSequence from, File to, Charset charset) throws IOException {
        // No modes are passed, so the file is truncated before the text is written.
        asCharSink(to, charset).write(from);
    }

    /**
     * Writes a byte array to a file, discarding any data previously written to it.
     *
     * @param from the bytes to write
     * @param to   the destination file
     * @throws IOException if an I/O error occurs
     */
    public static void write(byte[] from, File to) throws IOException {
        asByteSink(to).write(from);
    }
}
