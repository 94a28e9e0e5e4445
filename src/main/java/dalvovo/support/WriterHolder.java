package dalvovo.support;

import java.io.Writer;
import java.text.NumberFormat;
import java.time.ZoneId;
import java.util.ArrayList;

/**
 * Abstract holder of a writer, number format and zone, with a static cursor shared across
 * instances.
 */
abstract class WriterHolder {
    private ZoneId zone;
    public Writer writer;
    static dalvovo.editor.ExpressionCursor resolver;
    public NumberFormat numberFormat;

    public WriterHolder() {
    }

    /**
     * Returns null for any storage value.
     */
    public ArrayList collectItems(Long storage){
        ArrayList result = null;
        return result;
    }
}
