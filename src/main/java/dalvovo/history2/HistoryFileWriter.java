/*
 * Package-private abstract holder of a buffered writer, a file, a builder, a data stream and a
 * token source, with only a no-argument constructor and no methods.
 */
package dalvovo.history2;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;

import dalvovo.source.DataSource;
import dalvovo.viewmenu.TokenSource;

abstract class HistoryFileWriter {
    /** The writer. */
    public BufferedWriter writer;
    /** The file. */
    private File file;
    /** The builder. */
    private StringBuilder builder;
    /** The out. */
    protected DataOutputStream stream;
    protected TokenSource listener;
    static DataSource sharedStore;
    /** The threshold. */
    static Double threshold;
    private Runnable flushTask;

    public HistoryFileWriter() {}
}
