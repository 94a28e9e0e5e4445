/*
 * Final, field-only holder with no behaviour. Every field is an object reference, including the
 * boxed Short, so each starts as null. The four static fields are shared across all instances.
 */
package dalvovo.buffers2;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;

import app.fonts.ListValidator;
import dalvovo.bundle.BundleStorage;
import dalvovo.table5.FieldValueChecker;

final class ConfigHolder {

    protected Object extra;

    public ListValidator options;

    protected DecimalFormat numberFormat;

    static BundleStorage defaultConfig;

    static ByteBuffer sharedBuffer;

    protected Short shortValue;

    protected RandomAccessFile file;

    static String versionName;

    static FieldValueChecker defaultCache;

    public ConfigHolder() {
    }
}
