/*
 * Package-private abstract holder of writer-related fields with an empty constructor. byteValue is
 * static, so one value is shared by all instances; the other fields belong to each instance.
 */
package dalvovo.streams;

import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import dalvovo.converter.MenuController;
import dalvovo.graph3.FieldValidator;

abstract class BaseWriter {
    static Byte byteValue;
    public FieldValidator fieldValidator;
    private DataOutputStream output;
    public Long longValue;
    protected OutputStreamWriter streamWriter;
    public Writer writer;
    protected MenuController menuController;

    public BaseWriter() {
    }
}
