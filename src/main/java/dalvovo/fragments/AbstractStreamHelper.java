/*
 * Abstract base with a static factory and an instance method that both return null whatever their
 * arguments, plus a public byte field flag.
 */
package dalvovo.fragments;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.math.RoundingMode;
import java.time.ZoneOffset;

import dalvovo.key.ButtonLabel;

abstract class AbstractStreamHelper {
    public AbstractStreamHelper() {
    }

    /**
     * Callers always get null here, so any ButtonLabel use must be null-checked.
     */
    public static ButtonLabel createConfig(Float value, StringBuilder builder, ZoneOffset offset, float scale) {
        return null;
    }

    public DataInputStream wrapStreams(InputStreamReader reader, RoundingMode mode, DataOutputStream stream) {
        return null;
    }
    public byte flag;
}
