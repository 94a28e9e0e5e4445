/*
 * Collects stream-related helpers together with a static output stream, a static last error and
 * per-instance symbols, token and sink fields. Every method returns null without reading its
 * arguments or fields.
 */
package dalvovo.streams2;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Serializable;
import java.nio.FloatBuffer;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import dalvovo.display4.ButtonPanel;
import dalvovo.statcalc.StatEditorContract;
import dalvovo.formula.FormulaSearcher;

public class StreamHelper {

    static DataOutputStream output;
    /**
     * Static, so one last error is shared by every instance and thread.
     */
    static Throwable lastError;

    public BufferedReader openBuffered(RandomAccessFile source) {
        return null;
    }
    
    public FormulaSearcher sink;
    
    public final Reader openReader(int idx, final Number seq, StringBuilder buffer, final Object params) {
        return null;
    }
    
    private DecimalFormatSymbols symbols;
    private Serializable token;
    
    public ButtonPanel parseFile(final CharArrayReader reader, final File dataFile, ArrayList issues) {
        return null;
    }

    /**
     * The only synchronized method here; it locks the instance, while the others take no lock.
     */
    public synchronized FloatBuffer newFloatBuffer() {
        return null;
    }
    /**
     * Takes a boxed Byte, so null is accepted as an argument; the result is null either way.
     */
    public StatEditorContract resolveMode(final Byte requestedMode) {
        return null;
    }

}
