/*
 * Package-private abstract base with static fields shared by all subclasses and per-instance
 * reader, writer and time fields. Its one method, isValid, returns null rather than TRUE or FALSE,
 * so unboxing that result into a boolean throws NullPointerException.
 */
package dalvovo.stream2;

import java.io.CharArrayReader;
import java.io.FileWriter;
import java.io.Reader;
import java.nio.CharBuffer;
import java.time.LocalDate;
import java.time.ZonedDateTime;

import dalvovo.auth.AnonymousSignIn;
import dalvovo.conversion3.UnitSpec;
import dalvovo.util3.ShareHelper;

abstract class BaseProcessor {
    static StringBuffer textBuffer;
    static AnonymousSignIn sharedState;
    public CharArrayReader input;
    protected LocalDate date;
    public FileWriter output;
    public ZonedDateTime timestamp;
    private UnitSpec context;
    static ShareHelper registry;

    public BaseProcessor() {}

    public Boolean isValid(AutoCloseable resource, CharBuffer buffer, Reader reader) { return null; }
}
