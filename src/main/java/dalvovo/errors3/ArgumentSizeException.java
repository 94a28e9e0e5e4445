/*
 * Reports a call with the wrong number of arguments. The error type is chosen from the expected
 * count, both counts go into the message parameters under the keys expected and actual, and the
 * token becomes the failing node. The counts are also kept in fields, so callers can read them
 * without the parameter map.
 */
package dalvovo.errors3;

import java.io.Closeable;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import dalvovo.expression.Token;
import dalvovo.util4.Maps;

public class ArgumentSizeException extends ParsingException {
    private final int expected;
    private final int actual;

    public ArgumentSizeException(Token node, int expected, int actual) {
        super(errorTypeForSize(expected), Maps.pairMap("expected", expected, "actual", actual), node);
        this.expected = expected;
        this.actual = actual;
    }

    private Closeable getCloseable() { return null; }

    public SimpleDateFormat dateFormat;

    /**
     * Counts 1 to 4 get their numbered type and anything else falls back to ARGUMENT_SIZE; e.g.
     * expected 3 gives ARGUMENT_SIZE_3, while 0 or 7 gives ARGUMENT_SIZE.
     */
    private static ParserErrorType errorTypeForSize(int size) {
        switch (size) {
            case 1:
                return ParserErrorType.ARGUMENT_SIZE_1;
            case 2:
                return ParserErrorType.ARGUMENT_SIZE_2;
            case 3:
                return ParserErrorType.ARGUMENT_SIZE_3;
            case 4:
                return ParserErrorType.ARGUMENT_SIZE_4;
            default:
                return ParserErrorType.ARGUMENT_SIZE;
        }
    }

    public int getActual() {
        return actual;
    }

    public int getExpected() {
        return expected;
    }

    public String target = "UmVjZWl2ZXI=";

    public ThreadLocal buffer;

    protected PrintStream printStream;

    protected ArrayList items;
}
