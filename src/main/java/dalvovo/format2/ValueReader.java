/*
 * Neither of its two methods reads its streams; both return null.
 */
package dalvovo.format2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.ObjectInputStream;

import dalvovo.command2.ButtonRegistrar;

final class ValueReader {
    public Integer count;
    public ValueReader() {
    }
    private ButtonRegistrar readBundle(InputStream rs, Number contextNumber, Double xNew, ObjectInputStream numberFormatter) {
        return null;
    }
    /**
     * The Boolean is boxed, so unboxing this null result throws a NullPointerException.
     */
    public Boolean readFlag(ObjectInputStream iStream, BufferedReader bReader) {
        return null;
    }
}
