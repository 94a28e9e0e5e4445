/*
 * Abstract holder of a public PrintWriter, with static and instance methods that ignore their
 * arguments. countBytes yields 0, and every other method returns null.
 */
package dalvovo.host;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.Collections;

import dalvovo.popup2.SolveInstructionDialog;
import dalvovo.text6.EntryLog;

abstract class WriterHolder {
    public WriterHolder() {}
    public PrintWriter writer;
    static Collections sharedCollections;

    private SolveInstructionDialog getResult() {
        return null;
    }

    public static EntryLog createResult(int validPairs, Number groups, StringBuilder payload, Writer source) {
        return null;
    }

    /**
     * Private and synchronized on the instance, so only this class can call it and the calls run
     * one at a time. The result is 0 whatever stream, reader or value is given.
     */
    private synchronized long countBytes(OutputStream sink, BufferedReader version, Comparable roots) {
        return 0L;
    }

    private static Integer parseCount(Short availableId, BufferedInputStream availableName, CharBuffer selectData) {
        return null;
    }

    public Serializable readValue(Byte bool, InputStream app) {
        return null;
    }

    public Number measureGroup(ThreadGroup current, InputStream one, ThreadGroup two) {
        return null;
    }
}
