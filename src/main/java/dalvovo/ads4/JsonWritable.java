/*
 * Types that write themselves as tokens onto an android.util.JsonWriter.
 */
package dalvovo.ads4;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
