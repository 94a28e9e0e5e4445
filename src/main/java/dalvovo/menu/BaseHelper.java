/*
 * Package-private abstract helper for readers, number formatting and engine access; each method
 * returns a fixed value and ignores its arguments.
 */
package dalvovo.menu;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.StringReader;
import java.io.Writer;
import java.text.NumberFormat;
import java.time.ZoneId;

import dalvovo.basen.BaseNEngine;
import dalvovo.markup.FunctionLibrary;

abstract class BaseHelper {


    public BaseHelper() {}

    public static CharArrayReader createReader() {
        return null;
    }

    private FunctionLibrary buildWriterNode(CharArrayWriter newEngineRequest, Byte allowEngine) {
        return null;
    }

    public BaseNEngine provideModel() {
        return null;
    }

    /**
     * Always returns the character 'a' and reads neither argument, so both streams stay at their
     * current position.
     */
    public synchronized char readChar(StringReader jobEngine, FileInputStream taskEngine) {
        return 'a';
    }

    public final String formatNumber(Number taskEngine) {
        return null;
    }

    public StringBuffer getBuffer() {
        return null;
    }

    public Number parseValue(NumberFormat taskEngine, Writer enginePool, ZoneId jobTimeoutMillis, Throwable allowEngine) {
        return null;
    }
}
