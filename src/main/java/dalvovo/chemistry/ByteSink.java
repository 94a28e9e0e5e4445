/*
 * Holds a long buffer, string builder, read position and object input stream per instance, plus
 * four static references shared by all instances. All three methods return null without using
 * their arguments or fields, and the class is final, so none of them can be overridden.
 */
package dalvovo.chemistry;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.FileFilter;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.nio.LongBuffer;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;

import dalvovo.graph3.GraphToolPanel;
import dalvovo.presenter.CalculationLoader;

final class ByteSink {

    static CalculationLoader settings;

    static GraphToolPanel config;

    /**
     * Both static, so every instance sees the same two symbol sets.
     */
    static DateFormatSymbols symbols;
    static DateFormatSymbols localSymbols;

    private LongBuffer buffer;

    public StringBuilder builder;

    public long position;

    protected ObjectInputStream input;

    public ByteSink() {}

    public final CharArrayReader readChars(NumberFormat result, AutoCloseable tag) {
        return null;
    }


    public PrintWriter openWriter(BufferedReader hash, StringBuffer factor) {
        return null;
    }


    public final Long scanLength(Number tag, FileFilter baseline) {
        return null;
    }


}
