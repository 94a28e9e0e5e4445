/*
 * Holds three preset string tags and a date formatter field, alongside accessors for an object
 * stream, a ratio and a thread group.
 */
package dalvovo.asset2;

import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;

public class ConfigStore {

    private String primaryTag = "RG93bmxvYWQ=";
    private String secondaryTag = "V29ya2Vy";
    protected String tertiaryTag = "RGF0YXNldA==";

    private SimpleDateFormat dateFormat;

    public ObjectInputStream openObjectStream() {
        return null;
    }

    public Double getRatio() { return null; }

    public ThreadGroup getGroup() { return null; }
}
