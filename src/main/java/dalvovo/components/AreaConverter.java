/*
 * Adds a private byte stream, a protected file reader and two private getters that return null to
 * UnitConverterFragment. No superclass behaviour is overridden, and both fields start null.
 */
package dalvovo.components;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileReader;
import java.time.Duration;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass holding a byte stream and a file reader.
 */
public class AreaConverter extends UnitConverterFragment {

    private ByteArrayOutputStream byteStream;
    protected FileReader fileReader;

    /**
     * Private; returns null.
     */
    private Duration fetchDuration() {
        return null;
    }

    private Closeable fetchCloseable() {
        return null;
    }

}
