/*
 * Abstract base carrying a failure, a flag, a payload and a command. Its methods return null
 * whatever their arguments, and wrap also briefly acquires the Holder.class monitor.
 */
package calculator.support;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.FileFilter;
import java.nio.IntBuffer;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

import calculator.parsing.TokenSource;
import dalvovo.keymap4.Command;
import calculator.layout.LayoutInfo;

/**
 * Declares no abstract methods; being abstract only stops direct instantiation.
 */
abstract class Holder {

    private Throwable failure;

    protected boolean flag;

    protected Cloneable payload;


    protected Command command;

    public Holder() {}

    private Closeable obtainCloseable() {
        return null;
    }

    private TokenSource tokenSource()
    {
        return null;
    }

    private CharSequence filtered(FileFilter pre)
    {
        return null;
    }

    /**
     * Because the block is empty, a caller waits only while another thread holds the Holder.class
     * monitor, and then gets null.
     */
    public static Runnable wrap(Runnable runnable)
    {
        // Only takes and releases the class lock.
        synchronized(Holder.class)
        {
        }
        return null;
    }

    public static ByteArrayInputStream toStream(Duration timeout, IntBuffer buffer, final Long l, final Matcher matcher)
    {
        return null;
    }

    public Runnable toRunnable(Number numberArg)
    {

        return null;
    }

    public Thread newThread(Long l, ArrayDeque deque, BufferedWriter writer) {

        return null;
    }

    public LayoutInfo layoutFor(final char chr, LocalTime plainTime, Number number, final Throwable e) {
        return null;
    }
}
