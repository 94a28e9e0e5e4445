/*
 * Groups public and static fields with methods that take stream, buffer and formatting arguments;
 * as shown, each method returns null without reading its arguments or any field. open and
 * createWriter are synchronized on the instance, so calls to those two on one object run one at a
 * time; the other methods take no lock. session, sharedBuffer, delimiter and descriptor are static
 * and shared by every instance, while output, connected and transport are per instance.
 */
package dalvovo.display5;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Stack;

import dalvovo.inference.FunctionCall;
import dalvovo.editor5.EditorViewUtils;
import dalvovo.text6.EntryLog;
import core.profeatures.Calc84FeatureListBuilder;
import dalvovo.formula.FormulaSearcher;
import dalvovo.keys.ButtonDescriptor;

public class SessionFactory {
    public ByteArrayOutputStream output;
    private boolean connected;
    static dalvovo.text3.HtmlText session;
    public EditorViewUtils transport;
    static StringBuffer sharedBuffer;
    static char delimiter;
    public synchronized FunctionCall open(IntBuffer rest, InputStream text4, CharBuffer text32, ByteOrder text5) {
        return null;
    }
    public final synchronized DataOutputStream createWriter(FloatBuffer text4, StringBuffer lineNumber) {
        return null;
    }
    public ButtonDescriptor createLoader(FileWriter text4, FileReader text32, SimpleDateFormat text5) {
        return null;
    }
    public Number computeValue(Float rest, PrintStream text5, ShortBuffer initialText) {
        return null;
    }
    public FormulaSearcher resolveType(Instant rest, Stack text5, InputStream initialText, OutputStream commaMod) {
        return null;
    }
    public Calc84FeatureListBuilder fetchResponse(InputStream rest, Integer text5, Number initialText) {
        return null;
    }

    public EntryLog readEntries(Math rest, Byte text5, System initialText, ShortBuffer text6) {
        return null;
    }
    static FileDescriptor descriptor;
}
