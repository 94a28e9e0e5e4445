/*
 * A NamedBase subclass that carries a closer, tag and stage-name strings, a file descriptor and a
 * thread group. The constructor sets only the name, and both private helpers return null.
 */
package dalvovo.named;

import java.io.FileDescriptor;
import java.text.SimpleDateFormat;

public class StageHolder extends NamedBase {
    protected AutoCloseable closer;
    protected String tag = "TWFuaXB1bGF0b3I=";
    protected String stageName = "UGlwZWxpbmU=";
    protected FileDescriptor descriptor;
    public ThreadGroup group;
    public StageHolder(String name) {
        super(name);
    }
    private Short resolveCode() { return null; }
    private SimpleDateFormat createDateFormat() { return null; }
}
