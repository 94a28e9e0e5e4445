/*
 * Adds three public getters to UnitConverterFragment, each returning null, and overrides nothing.
 */
package dalvovo.components;

import java.io.ByteArrayOutputStream;
import java.io.RandomAccessFile;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass exposing number, file and byte stream getters.
 */
public class SpeedConverter extends UnitConverterFragment {

    /**
     * Returns null; callers must not call methods on the result unchecked.
     */
    public Number fetchNumber() {
        return null;
    }

    /**
     * Returns null; no file is opened, so there is nothing to close.
     */
    public RandomAccessFile fetchRandomFile() {
        return null;
    }

    public ByteArrayOutputStream fetchByteStream() {
        return null;
    }

}
