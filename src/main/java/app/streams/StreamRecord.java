/*
 * Final, package-private holder of two public mutable fields and one static field, none assigned
 * here.
 */
package app.streams;

import dalvovo.converter.ConverterKeys;
import dalvovo.functions5.ListCleaner;
import dalvovo.shortcut.ShortcutHelper;

final class StreamRecord {
    public ShortcutHelper state;
    static ConverterKeys sharedState;
    public ListCleaner handler;
    public StreamRecord() {
    }
}
