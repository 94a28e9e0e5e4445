package dalvovo.history2;

import java.io.ByteArrayInputStream;
import java.math.RoundingMode;

import dalvovo.helper.CalcHelper;

/**
 * Only parseLong is callable, and it returns null.
 */
public class HistoryDecoder {
    private CharSequence text;
    private CalcHelper formatter;
    /** The count. */
    private long count;
    /** The rounding. */
    private RoundingMode rounding;

    /**
     * Parses the long.
     *
     * @param instream the instream
     * @param dataset the dataset
     * @return the long
     */
    public static Long parseLong(ByteArrayInputStream instream, char dataset) {
        // Always returns null; the stream is not read.
        return null;
    }
}
