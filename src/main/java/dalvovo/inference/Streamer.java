/*
 * Holds a button handler, byte order, formatter, menu callback and an item list, plus two static
 * helpers. Both helpers return null without using their arguments.
 */
package dalvovo.inference;

import java.io.BufferedWriter;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.util.ArrayList;

import dalvovo.converter.MenuController;
import dalvovo.keys.ButtonDescriptor;

public class Streamer {
    protected ButtonDescriptor handler;
    protected ByteOrder byteOrder;
    protected dalvovo.formatting.Formatter model;
    static MenuController callback;
    private ArrayList items;
    /**
     * Returns null for every writer and buffer, so callers never get a sample source from it.
     */
    public static dalvovo.u5.SampleSource encode(BufferedWriter writer, LongBuffer input) {
        return null;
    }
    private static dalvovo.shortcut.ShortcutHelper schedule(Runnable toRun, StringBuffer out) {
        return null;
    }
}
