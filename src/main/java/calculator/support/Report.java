/*
 * Holds a reader, writer, matcher, callback, date and error, plus one deque shared by every
 * instance. render, synchronized on the instance, and getResult both return null.
 */
package calculator.support;

import java.io.CharArrayWriter;
import java.io.LineNumberReader;
import java.io.Reader;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

import dalvovo.keymap4.EditorContext;
import calculator.validation.IntegrityChecker;

public class Report {
    public Reader reader;
    public CharArrayWriter writer;
    protected Matcher matcher;


    /**
     * Static, so every Report sees the same deque.
     */
    static ArrayDeque queue;

    protected Runnable callback;

    private StringBuilder builder;

    public LocalDate date;

    public Throwable error;

    public synchronized IntegrityChecker render(StringBuilder wtype, LineNumberReader reader, Short function) {
        return null;
    }

    public EditorContext getResult() {
        return null;
    }
}
