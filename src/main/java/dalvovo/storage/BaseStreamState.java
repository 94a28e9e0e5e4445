/*
 * Abstract, package-private base that only declares fields for subclasses: a writer, tag and
 * marker bytes, a ratio and a few helper references. The timestamp is static and shared by all
 * instances, and the closed flag and input stream are private, so subclasses cannot reach them.
 */
package dalvovo.storage;

import java.io.InputStream;
import java.io.PrintWriter;
import java.time.ZonedDateTime;

import dalvovo.calculator.ActivityLauncher;
import dalvovo.list.IntegrityChecker;

abstract class BaseStreamState {
    static ZonedDateTime timestamp;
    public PrintWriter writer;
    private boolean closed;
    private InputStream input;

    public Byte tag;
    protected Byte marker;

    protected IntegrityChecker settings;
    public Float ratio;

    public ActivityLauncher handler;

    public BaseStreamState() {}
}
