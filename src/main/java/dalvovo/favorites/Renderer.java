/*
 * Package-private final holder whose fields callers set directly. Its one method ignores all four
 * arguments and returns null.
 */
package dalvovo.favorites;

import java.io.FileOutputStream;
import java.io.Writer;
import java.math.MathContext;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Stack;

import dalvovo.plot6.SequenceEvaluator;
import dalvovo.files.FileHelper;
import dalvovo.firebase.FirebaseImageLoader;
import dalvovo.viewmenu.TokenSource;

final class Renderer {

    /**
     * Static, so one boxed value is shared by every instance, and it starts null.
     */
    static Integer doubleBit;
    public FileHelper sink;
    protected SequenceEvaluator config;
    public Locale locale;
    protected byte mode;
    public TokenSource output;
    public FirebaseImageLoader state;

    public Renderer() {
    }

    public Stack createStack(FileOutputStream fOut, MathContext mathContext, Writer out, LocalDate localTimeOffset) {
        return null;
    }
}
