/*
 * Bundles a File with the GraphToolPanel settings for it in public fields; the static fields are
 * shared by every FileRecord rather than held per record.
 */
package dalvovo.u5;

import java.io.DataOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

import dalvovo.graph3.GraphToolPanel;
import dalvovo.keymap4.Command;

public class FileRecord {
    public File file;
    public GraphToolPanel settings;
    private ObjectInputStream input;
    public ZonedDateTime getZonedTime() {
        return null;
    }

    static Command resource;

    static Object payload;

    static StringBuilder log;

    public Matcher matchOutput(DataOutputStream raw) {
        return null;
    }
}
