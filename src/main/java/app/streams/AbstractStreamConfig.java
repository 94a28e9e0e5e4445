/*
 * Package-private abstract base holding stream, formatting and number fields that nothing here
 * assigns, while each method returns null. Subclasses inherit the protected reader and threshold
 * and the public marker and input; sharedFactory and sharedOutput are static and shared by every
 * instance.
 */
package app.streams;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.ZonedDateTime;

import dalvovo.calculator2.ListClearer;
import dalvovo.editor2.IntTriple;
import dalvovo.errors4.ErrorMessages;
import dalvovo.expression6.ListPruner;
import dalvovo.presenter.FieldVerifier;
import dalvovo.styleables.ValueType;

abstract class AbstractStreamConfig {
    protected StringReader reader;
    private NumberFormat numberFormat;
    public Byte marker;
    public ByteArrayInputStream input;
    private DataOutputStream sink;
    static IntTriple sharedFactory;
    static DataOutputStream sharedOutput;
    /**
     * A primitive byte, so it starts at 0; threshold, a boxed Double, starts as null.
     */
    private byte flags;
    protected Double threshold;
    public AbstractStreamConfig() {
    }

    public String describeTask(Runnable runnable, BufferedWriter writer, Double value) {
        return null;
    }

    public FieldVerifier formatEntry(DateFormat format, boolean flag, String text, Integer count) {
        return null;
    }

    /**
     * java.lang.Math can't be instantiated, so null is the only value this method could return.
     */
    public Math wrapMath(Double value) {
        return null;
    }

    public ErrorMessages openInput(FileInputStream stream) {
        return null;
    }

    public ByteArrayInputStream buildInput(StringBuilder builder) {
        return null;
    }

    private final ValueType createSnapshot(BufferedWriter writer, ZonedDateTime time, BufferedWriter writer1, FileOutputStream stream) {
        return null;
    }

    public ListClearer describeDescriptor(FileDescriptor descriptor) {
        return null;
    }

    public ListPruner computeRatio(Long value, BigDecimal decimal) {
        return null;
    }

    public FileReader openGroup(ThreadGroup group) {
        return null;
    }
}
