/*
 * Holds a list-settings reference and an untyped payload. Each of its four methods returns null;
 * openStream and obtainSnapshot are synchronized on the instance, and obtainSnapshot is marked
 * nullable.
 */
package dalvovo.markup;

import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;

import dalvovo.config2.SettingsFactory;
import dalvovo.list.ListSettings;
import dalvovo.model.CharWrap;
import dalvovo.model.DataModel;

public class Dispatcher {
    public ListSettings config;
    protected Object payload;
    public SettingsFactory render(StringBuffer buffer, ShortBuffer shortBuffer, Runnable runnable) {
        return null;
    }

    public synchronized BufferedOutputStream openStream() {
        return null;
    }
    private DataModel buildRecord(SimpleDateFormat fmt, Thread thread) {
        return null;
    }

    @Nullable
    private synchronized CharWrap obtainSnapshot() {
        return null;
    }
}
