/*
 * Holds two conversion methods that each return null whatever stream, list or value they receive.
 */
package dalvovo.settings2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ValueConverter {
    public synchronized Long encodeToLong(ByteArrayOutputStream stream, Short value) {
        return null;
    }

    public Byte encodeToByte(ArrayList list, Appendable appendable) {
        return null;
    }
}
