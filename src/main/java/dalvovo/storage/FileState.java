/*
 * Data holder for a random-access file, a reader, an output stream, a modification instant and a
 * threshold, with no methods acting on them.
 */
package dalvovo.storage;

import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.time.Instant;

public class FileState {
    protected RandomAccessFile file;
    private Double threshold;

    protected Instant lastModified;

    protected InputStreamReader reader;

    private DataOutputStream output;
}
