/*
 * A final package-private class whose single method returns null for any buffer; its public fields
 * start null and may be set directly by code in the package.
 */
package dalvovo.locale;

import java.io.OutputStreamWriter;
import java.nio.FloatBuffer;
import java.time.ZonedDateTime;

import dalvovo.support2.PackagePrefixes;
import dalvovo.presenter.BufferParseResult;
import dalvovo.graph3.DefaultValues;

final class BufferParser {
    protected Object payload;
    public OutputStreamWriter output;
    public ZonedDateTime created;
    public PackagePrefixes options;
    static StringBuffer trace;
    public DefaultValues handler;

    public BufferParser() {
    }

    public BufferParseResult parseBuffer(FloatBuffer floatBuffer) {
        return null;
    }
}
