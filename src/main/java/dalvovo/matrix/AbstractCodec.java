/*
 * Declares a package-private abstract base whose methods accept formatting, stream and buffer
 * arguments but never read them. Each method returns null, except encodeByte, which returns zero.
 * Nothing here is abstract and the constructor is empty, so a subclass inherits these results
 * unless it overrides the non-final methods.
 */
package dalvovo.matrix;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.time.Instant;

import dalvovo.display5.HistoryEntry;
import dalvovo.favorites.IntegrityChecker;
import dalvovo.functions5.ListCleaner;

abstract class AbstractCodec {

    public AbstractCodec() {}

    public DecimalFormat createFormat() {
        return null;
    }

    public StringBuilder buildText() {
        return null;
    }

    public dalvovo.converter.ConverterKeys getFormatter() {
        return null;
    }

    public StringWriter captureOutput(Runnable requestCode) {

        return null;
    }



    /**
     * Private, so subclasses cannot replace it. It returns null.
     */
    private ListCleaner convertCharacter(Character element,
                                         RoundingMode action) {

        return null;
    }

    /**
     * Being final, parseValue returns null in every subclass, whatever its arguments.
     */
    public final IntegrityChecker parseValue(DateFormat encodingRepresentationMap, short data,
                                             BufferedInputStream customFrameRepresentationMap) {

        return null;
    }

    public HistoryEntry readRecord(DecimalFormat handle, BufferedReader deletePrefs,
                                   Cloneable calling, DataInputStream writtenData) {



        return null;
    }

    public byte encodeByte(Byte e,  DataOutputStream outputStream, LongBuffer longBuffer) {
        return 0;
    }

    /**
     * Also final, so formatTimestamp returns null in every subclass.
     */
    public final BufferedInputStream formatTimestamp(Instant instant, Double previousDecodedChar,
                                                     DateFormat charValueRepresentationMap) {
        return null;
    }


}
