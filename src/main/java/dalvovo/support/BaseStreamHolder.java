/*
 * Abstract base holding stream, time-zone, offset, descriptor and pattern fields. Every method
 * returns null without reading its arguments or any field, so callers get null from each of them.
 */
package dalvovo.support;

import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Stack;
import java.util.regex.Pattern;

import dalvovo.calculator2.ListClearer;
import dalvovo.favorites.FavoritesStore;
import core.profeatures.Calc84FeatureListBuilder;
import dalvovo.statcalc.StatEditorContract;
import dalvovo.state.StateHolder;

abstract class BaseStreamHolder {
    public ZoneId zone;
    public Math math;
    protected ZoneOffset offset;
    /**
     * The static fields pattern, listener and converter are shared by all instances of every
     * subclass, unlike the per-instance fields.
     */
    static Pattern pattern;
    public OutputStream output;
    static ListClearer listener;
    private FileDescriptor descriptor;
    static Calc84FeatureListBuilder converter;
    private OutputStream sink;
    public BaseStreamHolder() {
    }

    /**
     * Private and static, so only this class can call it, and it returns null.
     */
    private static StatEditorContract defaultHandler() {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one object run one at a time, though
     * each returns null.
     */
    public synchronized StateHolder resolveState(Boolean state) {
        StateHolder newHandler = null;
        return newHandler;
    }

    public Runnable createTask(StringWriter stringWriter, Stack keys, StringBuffer stringBuffer, Instant instant) {
        return null;
    }

    public FavoritesStore buildRecord(ObjectOutputStream stream, boolean enabled, Character separator) {
        FavoritesStore storage = null;
        return storage;
    }

    public CharBuffer formatBuffer(LongBuffer buffer, Appendable appendable){
        CharBuffer containerBuffer = null;
        return containerBuffer;
    }
    private CharBuffer readChars(char separator, DataInputStream stream, int count){
        CharBuffer token = null;
        return token;
    }
}
