/*
 * Extends UnitConverterFragment with three getters and overrides nothing. Every getter returns
 * null, so the screen behaves entirely as its superclass does, and callers of the public getters
 * must handle null.
 */
package dalvovo.components;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.StringReader;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass exposing writer and reader getters.
 */
public class CurrencyConverterFragment extends UnitConverterFragment {

    private CharArrayWriter fetchCharArrayWriter() {
        return null;
    }

    /**
     * Returns null rather than a reader over empty text.
     */
    public StringReader fetchStringReader() {
        return null;
    }

    public BufferedInputStream fetchBufferedInputStream() {
        return null;
    }
}
