/*
 * An abstract base with a public log writer and a final method that returns null.
 */
package dalvovo.locale;

import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Reader;

abstract class LogBase {
    public FileWriter log;

    public LogBase() {
    }

    public final Reader wrapStream(PrintStream stream) {
        return null;
    }
}
