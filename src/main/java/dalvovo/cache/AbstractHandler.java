/*
 * Holds file, formatting and writer references for subclasses, several of them static and so
 * shared by every instance; its single method ignores both arguments and returns null.
 */
package dalvovo.cache;

import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.text.NumberFormat;

import dalvovo.evaluator.ExpressionChecker;
import dalvovo.format.OutputFormatter;
import dalvovo.helper.ListCleaner;
import dalvovo.model.ProfileSpec;
import dalvovo.sessions.SessionResult;

abstract class AbstractHandler {
    private StringBuilder builder;
    public RandomAccessFile file;
    public OutputFormatter config;
    /**
     * Static, so one key value is shared across all instances and subclasses.
     */
    static Comparable key;
    protected ListCleaner listener;
    public NumberFormat format;
    static SessionResult context;
    static ProfileSpec registry;
    static PrintWriter logWriter;

    public AbstractHandler() {}

    private ExpressionChecker resolveKey(Float optionChecker, Serializable configurator) {
        return null;
    }
}
