/*
 * Public class whose methods return fixed values: 0.0 from computeValue and null from the rest. A
 * static FileDescriptor is shared by all instances, while the date, file, cloneable and encoder
 * result fields belong to each instance.
 */
package dalvovo.streams;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.IntBuffer;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;

import dalvovo.encoding.EncoderResult;
import dalvovo.holder2.ObjectHolder;
import dalvovo.presenter.CalculationLoader;
import dalvovo.sessions.SessionResult;

public class PathHolder {
    static FileDescriptor descriptor;
    protected LocalDateTime dateTime;
    public Cloneable cloneable;
    public EncoderResult encoderResult;
    protected File file;

    private double computeValue() {
        return 0.0;
    }

    private Character readCharacter(Appendable appendable, ZonedDateTime time, Short s, Long l) {
        return null;
    }

    public static SessionResult createSession(ArrayList list, HashMap map) {
        return null;
    }

    public CalculationLoader createLoader(StringBuilder builder) {
        return null;
    }

    public ObjectHolder createHolder(IntBuffer buffer, Integer integer, DecimalFormat format) {
        return null;
    }

    /**
     * The file parameter shadows the protected file field. Inside this method, file means the
     * argument, and the field must be reached as this.file.
     */
    public String readPath(Byte b, File file, String s, FileInputStream stream) {
        return null;
    }

    public NumberFormat createNumberFormat(Throwable e, Float f, Short s, IntBuffer buffer) {
        return null;
    }
}
