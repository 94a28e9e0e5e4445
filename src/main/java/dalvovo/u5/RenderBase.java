/*
 * Abstract, package-private base whose fields are left for subclasses and callers to fill; the
 * empty constructor sets nothing, so every field starts null, and locale is static and shared by
 * all instances.
 */
package dalvovo.u5;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.regex.Matcher;

import dalvovo.converter.PrefKeys;
import dalvovo.plot6.SequenceEvaluator;

abstract class RenderBase {
    public StringBuffer buffer;

    public SequenceEvaluator unit;

    static Locale locale;

    protected PrefKeys surface;

    public BigDecimal amount;

    public RenderBase() {
    }

    private Writer createWriter(Matcher out) {
        return null;
    }

    public BufferedOutputStream createBufferedStream(Math math) {
        return null;
    }

    public File toFile(ByteBuffer buffer, Thread thread) {
        return null;
    }
}
