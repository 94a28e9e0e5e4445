/*
 * Turns conversion failures into user-facing text from Android string resources, choosing the
 * message by the exception's numeric error code.
 */
package dalvovo.errors4;

import android.content.Context;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion.ConversionException;

public class ErrorMessages {
    protected ArrayDeque pendingQueue;
    protected String allocationTag = "QWxsb2NhdGlvbg==";
    private String anonymizerTag = "QW5vbnltaXplcg==";
    protected FileOutputStream logStream;

    /**
     * Only the codes -101 (no currency), -201 (Roman numeral too long) and -3 (temperature below
     * the low limit) have their own messages; any other code, including an unlisted negative one,
     * falls through to the generic cannot-convert string.
     */
    public static String describeError(ConversionException conversionException, Context context) {
        String message;
        if (-101 == conversionException.getErrorCode()) {
            message = context.getString(R.string.msg_no_currency);
        } else if (-201 == conversionException.getErrorCode()) {
            message = context.getString(R.string.msg_roman_numerals_exceed_length);
        } else if (-3 == conversionException.getErrorCode()) {
            message = context.getString(R.string.msg_temperature_exceeded_low_value);
        } else {
            message = context.getString(R.string.msg_cannot_convert);
        }
        return message;
    }

    public Number getErrorCode() {
        return null;
    }

    public HashMap getCache() {
        return null;
    }

    public Runnable getCallback() {
        return null;
    }

}
