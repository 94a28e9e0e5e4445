/*
 * Reports an evaluation failure with a message passed to BaseAppException, an ErrorKind category
 * and an integer position. All three are fixed at construction and read through getMessage-style
 * accessors, getKind and getPosition. The nested ResourceHolder groups integer type codes and
 * protected fields for subclasses.
 */
package dalvovo.errors6;

import java.io.DataInputStream;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.ShortBuffer;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.util.ArrayDeque;

import dalvovo.errors.BaseAppException;

public class EvalException extends BaseAppException {
    private final ErrorKind kind;
    /**
     * Stored as given, with no range check.
     */
    private final int position;
    public Comparable comparable;
    private Number numberCache;
    private Math mathHelper;

    public EvalException(ErrorKind kind, String message, int position) {
        super(message);
        this.kind = kind;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    private ShortBuffer getBuffer() {
        return null;
    }

    private DataInputStream getInputStream() {
        return null;
    }

    private FileWriter getWriter3() {
        return null;
    }

    public DateFormatSymbols getDateSymbols() {
        return null;
    }

    public ErrorKind getKind() {
        return kind;
    }

    public enum ErrorKind {
        SYNTAX,
        UNKNOWN,
        INVALID_DIMENSION,
        DIM_MISMATCH,
        DATA_TYPE,
        NO_VARIABLE_FOUND,
        DOMAIN;
    }

    public static class ResourceHolder {
        /**
         * The type codes run from 0 to 4 and from 6 to 8; there is no constant for 5.
         */
        public static final int TYPE_NONE = 0;

        public static final int TYPE_ONE = 1;

        public static final int TYPE_TWO = 2;

        public static final int TYPE_THREE = 3;

        public static final int TYPE_FOUR = 4;

        public static final int TYPE_SIX = 6;

        public static final int TYPE_SEVEN = 7;

        public static final int TYPE_EIGHT = 8;

        protected String encodedValue="UHJpb3JpdGl6ZXI=";

        protected String text;

        protected RandomAccessFile randomAccessFile;

        protected ShortBuffer shortBuffer;
        private LocalDate getDate() {
            return null;
        }
        public ArrayDeque getQueue(){
            return null;
        }
        public LineNumberReader getReader() {
            return null;
        }
    }
}
