/*
 * Public class whose eight methods all return null whatever arguments they get. Its stack and
 * channel fields are static and so shared by every StreamReader. The input, fragmentFactory,
 * result and shortValue fields belong to each instance.
 */
package dalvovo.chemistry2;

import java.io.BufferedInputStream;
import java.io.FileFilter;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Stack;
import java.util.regex.Matcher;

import dalvovo.converter.ConverterFragmentFactory;
import app.fonts.FontCache;
import dalvovo.graph3.FieldValidator;
import dalvovo.mode.ModeRegistry;
import dalvovo.plot5.StatPlotType;
import dalvovo.auth.AnonymousSignIn;
import dalvovo.ownership.OwnerRef;

public class StreamReader {
    static Stack stack;
    static AnonymousSignIn channel;
    private BufferedInputStream input;
    private ConverterFragmentFactory fragmentFactory;
    protected StatPlotType result;
    public short shortValue;

    private FloatBuffer readFloats(InputStream stream, Double d) {
        return null;
    }

    private OwnerRef findOwner(FileFilter filter) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one reader run one at a time; no other
     * method here takes a lock.
     */
    public synchronized Math getMath(Cloneable cloneable, ShortBuffer buffer) {
        return null;
    }

    public FileFilter createFilter(Appendable appendable) {
        return null;
    }

    public final Matcher createMatcher(Integer integer) {
        return null;
    }

    public FontCache getFontCache(Appendable appendable) {
        return null;
    }

    public ModeRegistry findMode(ShortBuffer buffer, BufferedInputStream stream) {
        return null;
    }

    public FieldValidator getValidator() {
        return null;
    }
}
