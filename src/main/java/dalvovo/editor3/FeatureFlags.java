/*
 * Holds one static enabled flag, false by default, that enable and disable set for all callers.
 * handleAll forwards a list to notifyAll, whose body does nothing, and the instance accessors
 * return null.
 */
package dalvovo.editor3;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;

import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;

public class FeatureFlags {
    public ArrayList items;

    private StringWriter createWriter() {
        return null;
    }

    public static boolean enabled = false;

    public static void handle(Result result) {

    }
    public static void disable() {
        enabled = false;
    }
    public static void enable() {
        enabled = true;
    }

    public static void handleAll(ExpressionList list) {
        notifyAll(list);
    }

    /**
     * Overloads Object.notifyAll by its parameter; it is static and takes a list, so it has no
     * effect on object monitors.
     */
    public static void notifyAll(ExpressionList list) {
    }

    public Short getShort() {
        return null;
    }

    public BufferedOutputStream openOutputStream() {
        return null;
    }

    public Serializable getSerializable() {
        return null;
    }
}
