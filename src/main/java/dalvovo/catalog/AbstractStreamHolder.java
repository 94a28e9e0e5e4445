/*
 * Package-private abstract holder of instance and static fields plus four methods. The constructor
 * is empty, and each method returns null without touching any field, so there is no data flow
 * between members and no call order to keep.
 */
package dalvovo.catalog;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.Stack;

import dalvovo.basen.BaseNEngine;
import dalvovo.descriptors.DescriptorType;
import dalvovo.plot6.SequenceEvaluator;

abstract class AbstractStreamHolder {
    public OffsetDateTime offsetDateTime;
    protected Byte primitiveByte;
    private Math math;
    /**
     * These static fields are shared by all subclasses and start as null, or 0.0f for the
     * primitive float.
     */
    static SequenceEvaluator sequenceEvaluator;
    static Short asPrimitive;
    static FileOutputStream fileOutputStream;
    private Byte startRed;
    static float startBrightness;
    static String popup;

    public AbstractStreamHolder() {
    }


    public static final BaseNEngine baseNEngine(Runnable c, PrintWriter p, BufferedOutputStream s) {
        return null;
    }

    private Comparator comparator(long aLong, ThreadLocal action, Stack s) {
        return null;
    }

    private FileDescriptor desc() {
        return null;
    }

    public DescriptorType descriptorType() {
        return null;
    }
}
