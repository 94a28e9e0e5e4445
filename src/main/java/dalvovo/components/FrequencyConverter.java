/*
 * Extends UnitConverterFragment with string, symbols and Byte fields and three getters, overriding
 * nothing. Every getter returns null.
 */
package dalvovo.components;

import java.io.PrintWriter;
import java.text.DateFormatSymbols;
import java.util.HashMap;

import dalvovo.converter.UnitConverterFragment;

public class FrequencyConverter extends UnitConverterFragment {
    protected String title = "QXBwZW5kZXI=";
    private DateFormatSymbols symbols;
    protected String caption = "Q2FsaWJyYXRvcg==";
    /**
     * A boxed Byte left null, so unboxing it or flagValue to byte throws NullPointerException
     * until a value is assigned.
     */
    protected Byte flagTwo;
    public Byte flagValue;

    private PrintWriter getPrintWriter() {
        return null;
    }

    /**
     * Always returns null; no thread is created.
     */
    public Thread getThread() {
        return null;
    }

    /**
     * Always returns null; calling get or iterating on the result throws NullPointerException.
     */
    public HashMap getMap() {
        return null;
    }
}
