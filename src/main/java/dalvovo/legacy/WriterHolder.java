/*
 * Holds one public PrintWriter that callers set and read directly.
 */
package dalvovo.legacy;

import java.io.PrintWriter;

final class WriterHolder {

    public PrintWriter writer;

    public WriterHolder() {}
}
