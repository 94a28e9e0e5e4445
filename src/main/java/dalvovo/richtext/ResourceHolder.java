/*
 * Holds references to other objects and offers methods that return null whatever arguments they
 * receive.
 */
package dalvovo.richtext;

import java.io.CharArrayWriter;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.ShortBuffer;
import java.time.ZoneId;

import dalvovo.display3.EditorState;
import dalvovo.graph3.FieldValidator;

public class ResourceHolder {
    private StringBuilder builder;

    public ZoneId getZone() {

        return null;
    }

    public ShortBuffer createBuffer(
            CharArrayWriter writer, Long value, PrintStream stream,
            StringBuffer s) {

        return null;
    }

    public FileWriter openWriter() {

        return null;
    }

    private FieldValidator sessionHandle;

    public EditorState handler;

    /**
     * Static fields are shared by every ResourceHolder in the class loader.
     */
    static ThreadGroup threadGroup;
    static byte flag;
}
