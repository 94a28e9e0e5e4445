/*
 * Keeps a static handler, reader, ThreadLocal and enabled flag shared across all instances, plus
 * public target and source fields. select locks the instance and returns null.
 */
package dalvovo.streams2;

import java.io.BufferedReader;
import java.nio.ByteOrder;
import java.util.ArrayDeque;

import dalvovo.expression6.IntegrityChecker;
import dalvovo.animation3.BaseValueAnimator;
import dalvovo.table6.InputDialogs;
import dalvovo.catalog2.ResultClearer;

public class Registry {

    static InputDialogs handler;
    public BaseValueAnimator target;
    public ResultClearer source;
    static BufferedReader reader;

    static ThreadLocal context;
    /**
     * Starts false until some code sets it.
     */
    static boolean enabled;

    synchronized public IntegrityChecker select(Boolean flag, ByteOrder order, Math source, ArrayDeque queue) {
    	return null;
    }
}
