/*
 * Holds a text buffer, a writer, a flags value and several configuration references for a stream.
 * The constructor sets none of them, and both accessors return null.
 */
package dalvovo.download;

import java.io.FileDescriptor;
import java.io.OutputStreamWriter;

import dalvovo.entry.TextDescriptor;
import dalvovo.list.IntegrityChecker;
import dalvovo.text6.RenderConfig;
import dalvovo.graph3.FieldValidator;

public class StreamContext {
    private StringBuilder buffer;
    protected TextDescriptor textDescriptor;
    protected RenderConfig renderConfig;
    public IntegrityChecker validator;
    private short flags;
    private OutputStreamWriter out;

    public StreamContext() {}

    public FieldValidator getValidator()     { return null; }
    private static FileDescriptor getFileDescriptor() { return null; }
}
