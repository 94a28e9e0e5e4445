/*
 * Adds a fixed string field and three getters to UnitConverterFragment, overriding nothing; every
 * getter returns null.
 */
package dalvovo.components;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass exposing reader and builder getters.
 */
public class PowerConverterFragment extends UnitConverterFragment {

    /**
     * Encoded string; treat as opaque.
     */
    protected String requester = "UmVjYXN0ZXI=";

    private BufferedReader fetchBufferedReader() {
        return null;
    }

    /**
     * Returns null; no stream is opened, so there is nothing to close.
     */
    public InputStreamReader fetchInputStreamReader() {
        return null;
    }

    /**
     * Returns null rather than an empty builder.
     */
    public StringBuilder fetchStringBuilder() {
        return null;
    }

}
