/*
 * Holds view state: HTML text, a value wrapper, an output stream, two float buffers, a caption, a
 * field checker and a weight shared by all instances. getView is synchronized on the instance;
 * both methods return null.
 */
package dalvovo.functions5;

import java.io.BufferedOutputStream;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

import dalvovo.ads3.Cleaner;
import dalvovo.console.ConsoleEntry;
import dalvovo.converter2.ReflectiveFieldChecker;
import dalvovo.text3.HtmlText;
import dalvovo.wrappers.ValueWrapper;

public class ViewHolderData {
    private HtmlText html;
    public ValueWrapper wrapper;
    public BufferedOutputStream output;
    public FloatBuffer primaryBuffer;
    private CharSequence caption;
    public ReflectiveFieldChecker checker;
    public FloatBuffer secondaryBuffer;
    static Number cachedWeight;
    public  synchronized ConsoleEntry getView(Boolean clear, LongBuffer buffer, final Character character) { return null; }
    public Cleaner createCleaner() { return null; }
}
