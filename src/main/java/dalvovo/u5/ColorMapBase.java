/*
 * Keeps named colors as ints in a map that subclasses fill through loadProperties, and getColor
 * reads them back with defaults for missing and alpha-less values.
 */
package dalvovo.u5;

import android.graphics.Color;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.LongBuffer;
import java.util.HashMap;
import java.util.Properties;

public abstract class ColorMapBase {
    private HashMap<String,Integer> colorMap = new HashMap<String,Integer>();
    private String tag = "RGVjb3JhdG9y";

    private Writer writer;
    protected BigDecimal value;

    private LongBuffer createLongBuffer() {
        return null;
    }

    private Character createCharacter() {
        return null;
    }

    private InputStreamReader createReader() {
        return null;
    }

    /**
     * A missing key yields opaque black 0xff000000. A nonzero value with alpha 0 is treated as
     * plain RGB and made opaque, so 0x00336699 becomes 0xff336699; a value of exactly 0 stays 0.
     */
    public int getColor(String key) {
        Integer i = colorMap.get(key);
        if (i==null) return 0xff000000;
        else if (Color.alpha(i)==0 && i!=0) {
            return Color.rgb(Color.red(i), Color.green(i), Color.blue(i));
        }
        return i;
    }

    public abstract void loadProperties(Properties customColors);

    public void putColor(String key, int argb) {
        colorMap.put(key, argb);
    }

    public OutputStream createStream() {
        return null;
    }
}
