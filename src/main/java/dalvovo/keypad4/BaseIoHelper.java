/*
 * Abstract base that gives its subclasses a TokenSource held in a static field, so every instance
 * shares it. Each instance also has fields for a file reader, a stream reader, a byte buffer, a
 * last integer value and an OptionPickerDialog. The entry-log field is private to this class.
 */
package dalvovo.keypad4;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.Stack;

import dalvovo.dialogs.OptionPickerDialog;
import dalvovo.tokens.TokenSource;
import dalvovo.text6.EntryLog;
import dalvovo.keymap4.Command;

abstract class BaseIoHelper {
    static TokenSource sharedState;
    public FileReader fileInput;
    public Integer lastValue;
    public ByteArrayOutputStream outputBuffer;
    protected InputStreamReader streamReader;
    protected OptionPickerDialog presenter;
    private EntryLog settings;

    public BaseIoHelper() {}

    public static synchronized InputStreamReader openStreamReader(ShortBuffer audioBuffer, boolean stereo, Throwable process) {
        return null;
    }

    public static Integer parseInteger(SimpleDateFormat sdf, CharArrayReader charArrayReader, CharArrayReader writerSousListCassettePieces) {
        return null;
    }

    public Byte toByte(ThreadLocal album, Throwable bitmap, BigDecimal i) {
        return null;
    }

    public Command createRecord(BigDecimal patch, int finalI, ZonedDateTime writer, Stack table) {
        return null;
    }

}
