/*
 * Groups a static ElementLanguage reference with instance fields for a payload, worker thread,
 * output stream, menu and item handlers, number format, checker and label. The supervisor factory,
 * report and snapshot methods shown return null.
 */
package dalvovo.keymap5;

import java.io.CharArrayWriter;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.time.ZoneOffset;

import dalvovo.chemistry2.ElementLanguage;
import dalvovo.converter.MenuController;
import dalvovo.table6.InputDialogs;
import dalvovo.editors.ItemAdapter;
import dalvovo.list.IntegrityChecker;
import dalvovo.transform.Converter;

public class RuntimeState {
    /**
     * Static and package-visible, so one value is shared by all instances and by classes in this
     * package.
     */
    static ElementLanguage instance;
    public Object payload;
    protected Thread worker;
    public FileOutputStream outputStream;
    private MenuController handler;
    public ItemAdapter controller;
    private DecimalFormat numberFormat;
    private IntegrityChecker settings;
    private String label;
    private static InputDialogs createSupervisor() {
        return null;
    }

    public final CharArrayWriter formatReport(Boolean isProlog, Double errorResponse,
                                              ZoneOffset zonedDateTime) {
        return null;
    }

    public final Converter getSnapshot() {
        return null;
    }
}
