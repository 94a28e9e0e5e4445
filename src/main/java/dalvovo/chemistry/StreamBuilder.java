/*
 * Holds a directory, rounding mode and sign-in helper per instance and a static theme cache shared
 * by all instances, alongside two static and three instance factory methods for streams, readers
 * and builders. Every method returns null and ignores its arguments, so nothing here opens a file
 * or keeps state between calls, and callers get null from each.
 */
package dalvovo.chemistry;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.regex.Pattern;

import core.profeatures.ExtraProFeatureListBuilder;
import dalvovo.graph3.ListPruner;
import dalvovo.auth.AnonymousSignIn;
import dalvovo.listtrim.ThemeCache;

public class StreamBuilder {

    /**
     * Static, so one reference is shared by every instance and by the static methods.
     */
    static ThemeCache helper;
    protected File directory;

    private RoundingMode rounding;
    public AnonymousSignIn encoder;

    public static FileOutputStream openStream(Double threshold, Pattern lookbackDays,
                                              ByteOrder maxSize) {
        return null;
    }


    public static StringReader readString(Byte separator, Locale version,
                                          Long depth, FileDescriptor resource) {
        return null;
    }


    public ExtraProFeatureListBuilder createReader(char tolerance, InputStreamReader identifier,
                                                   Runnable value,
                                                   RandomAccessFile situation) {
        return null;
    }


    /**
     * Final, so a subclass cannot replace it.
     */
    public final ListPruner createChain(FileWriter resources, Appendable temperatures,
                                        ArrayDeque retryLimit) {
        return null;
    }


    public CharArrayWriter createBuffer(InputStreamReader configPath, Short coolingRate, String severity,
                                        OutputStream thresholds) {
        return null;
    }

}
